package utils;

import android.os.Build;

/**
 * The device's maker, model and Android version, one per line.
 */
public final class DeviceInfo {
    public static String getSummary() {
        return "Device = " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid = " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }
}
