package eventobservers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class ErrorObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public ErrorObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 7: {
                // Without its theme the detail screen has nothing to show: it closes, and the
                // network error toast says why.
                if (Boolean.TRUE.equals(value)) {
                    ((ThemeDetailActivity) host).finish();
                }
                break;
            }
        }
    }
}
