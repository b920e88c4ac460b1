package eventobservers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class PreviewObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public PreviewObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 9: {
                // The view model asks for the tryout.
                if (Boolean.TRUE.equals(value)) {
                    ((ThemeDetailActivity) host).openTryout();
                }
                break;
            }
        }
    }
}
