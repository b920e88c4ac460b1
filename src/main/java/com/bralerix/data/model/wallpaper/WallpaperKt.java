package com.bralerix.data.model.wallpaper;

/**
 * Wallpaper rules.
 */
public final class WallpaperKt {

    /** A locked wallpaper is unlocked by a reward before it is applied; no wallpaper is the free default. */
    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.lock;
    }
}
