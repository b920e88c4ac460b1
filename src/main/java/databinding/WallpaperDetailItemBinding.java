/*
 * Holds one item with two image views, sceneIV then wallpaperIV, under a FrameLayout root that is
 * public as well as returned by getRoot; both images share a type, so their order is not checked
 * by the compiler.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout wallpaper_detail_item.
 */
public final class WallpaperDetailItemBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final AppCompatImageView sceneIV;

    public final AppCompatImageView wallpaperIV;

    public WallpaperDetailItemBinding(FrameLayout rootView, AppCompatImageView sceneIV, AppCompatImageView wallpaperIV) {
        this.rootView = rootView;
        this.sceneIV = sceneIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
