/*
 * Observes a LiveData for its host; with type 10 the host is a TryoutKeyboardActivity, and the
 * value shows or hides its keyboard preview frame.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class DispatchObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public DispatchObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // Any other type does nothing.
        switch (type) {
            case 10: {
                // The tryout's keyboard preview follows previewState.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) host;
                // Only Boolean.TRUE shows the preview; false, null or any other value hides it
                // with GONE, so it takes no layout space.
                if (Boolean.TRUE.equals(value)) {
                    activity.getBinding().flPreview.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().flPreview.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
