package defaults;

import android.content.res.Resources;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * The bundled wallpaper, set when none is given.
 */
public final class WallpaperDefaults {

    public static int getDefaultResId(Resources resources) {
        return R.drawable.default_wallpaper;
    }
}
