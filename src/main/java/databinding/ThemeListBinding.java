/*
 * Holds a list screen's RecyclerView and StatusPageView under a FrameLayout root, stored once by
 * the constructor; getRoot returns the root narrowed to FrameLayout, so callers need no cast.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Views of layout fragment_theme_home.
 */
public final class ThemeListBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final RecyclerView recyclerList;

    public final StatusPageView statusPage;

    public ThemeListBinding(FrameLayout rootView, RecyclerView recyclerList, StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
