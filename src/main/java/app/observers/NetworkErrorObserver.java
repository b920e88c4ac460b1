/*
 * Shows a short network error toast through the app-wide context whenever true is posted; false is
 * ignored.
 */
package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.plugin.manager.App;

import com.ikeyboard.theme.anonymous.smoke.R;

public final class NetworkErrorObserver implements Observer {

    /**
     * One shared stateless instance that holds no screen reference.
     */
    public static final NetworkErrorObserver instance = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object object) {
        Boolean bool = (Boolean) object;
        // A null value throws on unboxing.
        if (bool) {
            Toast.makeText(App.getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
