package permission;

import android.app.Activity;
import android.provider.Settings;

/**
 * Whether the user has granted this app's keyboard its place: turned on and chosen as the
 * keyboard in use.
 */
public final class PermissionChecker {

    public static boolean isGranted(Activity activity) {
        String inputMethod = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return inputMethod != null && inputMethod.startsWith(activity.getPackageName() + "/");
    }
}
