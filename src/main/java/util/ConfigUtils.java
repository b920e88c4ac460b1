package util;

import android.content.Context;

/**
 * Switches of the app, kept in the "config" preferences.
 */
public final class ConfigUtils {
    public static boolean getBoolean(Context context, String key, boolean def) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, def);
    }
}
