/*
 * Handles the result of the launched activity: only RESULT_OK opens the tryout, and any other code
 * leaves the screen as it is.
 */
package themedetail;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Back from keyboard setup: once it is done, the tryout.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ThemeDetailActivity activity;

    public ResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.openTryout();
        }
    }
}
