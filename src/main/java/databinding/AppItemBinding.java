/*
 * Pairs an item's root with its single image view; the constructor stores both, and the root is
 * public as well as returned by getRoot.
 */
package databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

/**
 * Views of layout exit_app_apps_item.
 */
public final class AppItemBinding implements ViewBinding {

    public final RatioFrameLayout rootView;

    public final ImageView previewIV;

    public AppItemBinding(RatioFrameLayout rootView, ImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @Override
    public RatioFrameLayout getRoot() {
        return rootView;
    }
}
