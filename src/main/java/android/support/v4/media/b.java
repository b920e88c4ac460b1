package android.support.v4.media;

import android.content.res.Resources;

/**
 * dp to pixels on the device's display, for code without a Context (the app's own helper, not a
 * support-library class).
 */
public final class b {

    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
