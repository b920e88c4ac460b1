/*
 * Keeps the rating prompt's flag in the "rate" preferences and shows the prompt as a dialog whose
 * positive button opens this app's store page.
 */
package rate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.anonymous.smoke.R;

import helpers.StoreHelper;

/**
 * The rating prompt and its preferences.
 */
public final class RateHelper {

    public final SharedPreferences preferences;

    public RateHelper(Context context) {
        preferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    /** The prompt is enabled until it has been shown. */
    public boolean isRateEnabled() {
        // A missing flag counts as false, so the prompt is enabled on first run until the flag is
        // set true.
        return !preferences.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false);
    }

    public void showRateDialog(Activity activity, Object options) {
        // The later button just closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> StoreHelper.openStorePage(activity))
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }
}
