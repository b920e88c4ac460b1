package stateobservers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class PackObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public PackObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 4:
                // The pack download's progress goes on to the progress dialog.
                ((ThemeDetailActivity) host).getPackViewModel().progress.setValue((Integer) value);
                break;
        }
    }
}
