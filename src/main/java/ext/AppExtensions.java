package ext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Launch helpers.
 */
public final class AppExtensions {

    /** Launches the intent; a screen that cannot be found is logged, not thrown. */
    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppExtensions", "no screen for " + intent, e);
        }
    }
}
