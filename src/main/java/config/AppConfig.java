package config;

import android.provider.Settings;

import com.bralerix.plugin.manager.App;

/**
 * The app's build and device identity shown in the about screen's device info.
 */
public final class AppConfig {
    public static final String channel = "default";

    // No analytics SDK is built in, so there is no key.
    public static final String appKey = "";

    public static String getDeviceUid() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
