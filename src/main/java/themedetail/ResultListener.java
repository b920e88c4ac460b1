/*
 * Reads the result string of a fragment result and ignores the request key; only "apply_theme"
 * opens the tryout.
 */
package themedetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * The download dialog's result: "apply_theme" opens the tryout of the downloaded theme.
 */
public final class ResultListener implements FragmentResultListener {

    public final ThemeDetailActivity activity;

    public ResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Comparing from the constant means a missing string gives false.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.openTryoutWithType("dialog");
        }
    }
}
