package permission;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the user has granted this app's keyboard its place: turned on and chosen as the
 * keyboard in use.
 */
public final class PermissionChecker {

    public static boolean isGranted(Context context) {
        return isEnabled(context) && uses(context, Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    /** Whether this app's keyboard is turned on in the system's keyboard list. */
    public static boolean isEnabled(Context context) {
        return uses(context, Settings.Secure.ENABLED_INPUT_METHODS);
    }

    /** The one keyboard-setup check: setup is needed until the keyboard is on and chosen. */
    public static boolean needsKeyboardSetup(Context context) {
        return !isGranted(context);
    }

    // The setting holds keyboard ids "package/class", the enabled list separated by ':'.
    private static boolean uses(Context context, String setting) {
        String value = Settings.Secure.getString(context.getContentResolver(), setting);
        return value != null && (":" + value).contains(":" + context.getPackageName() + "/");
    }
}
