package appstate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide app state: how often the app was launched and whether a screen is in front.
 */
public final class AppStatus {

    private static final String KEY_LAUNCH_COUNT = "launch_count";

    public static boolean foreground;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_status", Context.MODE_PRIVATE);
    }

    /** Called once per process start. */
    public static void countLaunch(Context context) {
        preferences(context).edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount(context) + 1).apply();
    }

    public static int getLaunchCount(Context context) {
        return preferences(context).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void setForeground(boolean inForeground) {
        foreground = inForeground;
    }
}
