/*
 * Wraps a server wallpaper so a list can show it as a row of another wallpaper.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.wallpaper.Wallpaper;

/**
 * A row of another wallpaper.
 */
public final class WallpaperItem implements Item {

    private final Wallpaper wallpaper;

    public WallpaperItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
