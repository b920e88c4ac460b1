package keyboard.menu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a theme panel row; the rows scroll as RecyclerView does by default.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
}
