/*
 * Holds one item: a HorizontalRecyclerView and two text views under a ConstraintLayout root,
 * stored by the constructor. The root is public and also returned by getRoot; tvAction and
 * tvAuthorName share a type, so their order in the constructor call goes unchecked.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/**
 * Views of layout wallpaper_preivew_item.
 */
public final class WallpaperPreviewItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final HorizontalRecyclerView previewRV;

    public final AppCompatTextView tvAction;

    public final AppCompatTextView tvAuthorName;

    public WallpaperPreviewItemBinding(ConstraintLayout rootView, HorizontalRecyclerView previewRV,
            AppCompatTextView tvAction, AppCompatTextView tvAuthorName) {
        this.rootView = rootView;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
