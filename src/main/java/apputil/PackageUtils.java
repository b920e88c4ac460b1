/*
 * Reports whether a package is installed by asking the package manager for its info.
 */
package apputil;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
