/*
 * Reads the app's default SharedPreferences through App.getContext, so neither method needs a
 * Context argument.
 */
package utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/**
 * The app's default preferences.
 */
public final class PreferenceUtils {
    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean getBoolean(String key, boolean def) {
        return preferences().getBoolean(key, def);
    }
}
