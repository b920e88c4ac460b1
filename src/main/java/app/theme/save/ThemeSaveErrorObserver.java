/*
 * Shows a short network-error toast whenever the observed flag changes to true and ignores false.
 */
package app.theme.save;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.anonymous.smoke.R;

import com.bralerix.plugin.manager.App;

public final class ThemeSaveErrorObserver implements Observer {

    /**
     * One shared instance, since the observer holds no state.
     */
    public static final ThemeSaveErrorObserver INSTANCE = new ThemeSaveErrorObserver();

    /**
     * Only a true value shows the toast.
     */
    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed in the test below, so the observed data must be a non-null Boolean.
        Boolean dataError = (Boolean) obj;
        if (dataError) {
            Toast.makeText(App.getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
