package graphics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import defaults.WallpaperDefaults;

/**
 * What a wallpaper page shows when no wallpaper is given: the bundled one.
 */
public final class PlaceholderDrawables {

    public static Drawable create(Resources resources) {
        return resources.getDrawable(WallpaperDefaults.getDefaultResId(resources), null);
    }
}
