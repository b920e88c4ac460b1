/*
 * Handles the result of the setup screen for the home fragment. Only RESULT_OK opens the tryout; a
 * cancelled result or any other code leaves the screen as it is.
 */
package app.home;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Back from keyboard setup: once it is done, the tryout.
 */
public final class HomeResultCallback implements ActivityResultCallback<ActivityResult> {

    public final HomeFragment fragment;

    public HomeResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.openTryout();
        }
    }
}
