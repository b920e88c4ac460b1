package com.bralerix.data.model.wallpaper;

import com.bralerix.data.model.Item;

/**
 * The row of the wallpaper a page is about: its preview pages, author and action.
 */
public final class WallpaperPreviewItem implements Item {

    private final Wallpaper wallpaper;

    public WallpaperPreviewItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
