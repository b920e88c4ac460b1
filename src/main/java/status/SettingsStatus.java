package status;

import com.bralerix.plugin.manager.App;

import theme.KeyboardSettings;

/**
 * Whether the keyboard settings can be shown: the current theme, which they show, is found.
 */
public final class SettingsStatus {
    public static boolean isReady() {
        return KeyboardSettings.SettingsHolder.INSTANCE.getCurrentTheme(App.getContext()) != null;
    }
}
