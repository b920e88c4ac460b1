/*
 * Holds the root of a settings screen with its list and toolbar, stored once by the constructor;
 * getRoot returns the private root narrowed to LinearLayout, so callers need no cast.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_app_settings.
 */
public final class AppSettingsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerList;

    public final Toolbar toolbar;

    public AppSettingsBinding(LinearLayout rootView, RecyclerView recyclerList, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
