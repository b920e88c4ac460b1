package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * Theme cards take one of the two columns; every other row spans both.
 */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemeListFragment fragment;

    public ThemeSpanSizeLookup(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.themeAdapter.getItemViewType(position) == R.layout.more_apps_item_no_title ? 1 : 2;
    }
}
