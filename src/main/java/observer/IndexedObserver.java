/*
 * Observes a LiveData for its host; with index 8 the host is a TryoutKeyboardActivity, and the
 * value shows or hides its activate button.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * LiveData observer whose index picks what it does for its host.
 */
public final class IndexedObserver implements Observer<Object> {

    public final Object host;

    public final int index;

    public IndexedObserver(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        // Other indexes do nothing.
        switch (index) {
            case 8: {
                // The tryout's activate button follows activateState.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) host;
                // Only Boolean.TRUE shows the button; false, null or any other value hides it with
                // GONE, freeing its layout space.
                if (Boolean.TRUE.equals(value)) {
                    activity.getBinding().tvActivate.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().tvActivate.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
