package ui;

import android.content.Context;

/**
 * dp to pixel conversion on the context's display.
 */
public final class DimensUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
