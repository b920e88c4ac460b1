/*
 * Reads the platform dimen navigation_bar_height. getIdentifier returns 0 when that resource is
 * absent, and the height is then 0.
 */
package utils;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Sizes of the screen's system parts.
 */
public final class DisplayUtils {

    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
