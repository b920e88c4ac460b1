package ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion on the context's display.
 */
public final class DimensUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The same on the device's display, for code without a Context. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
