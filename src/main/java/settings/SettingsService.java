package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's layout settings, kept in preferences: one-handed and split.
 */
public final class SettingsService {

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("keyboard_layout", Context.MODE_PRIVATE);
    }

    /** A tablet: the screen's shorter side is at least 600 dp. */
    public static boolean isLargeScreen() {
        return App.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isOneHandMode() {
        return preferences().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(boolean oneHand) {
        preferences().edit().putBoolean("one_hand", oneHand).apply();
    }

    public boolean isSplitMode() {
        return preferences().getBoolean("split", false);
    }

    public void setSplitMode(boolean split) {
        preferences().edit().putBoolean("split", split).apply();
    }
}
