package eventobservers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import ads.AdManager;
import databinding.ThemeDetailBinding;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class AdObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public AdObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 9: {
                // The view model asks for the "native" ad under the theme.
                ThemeDetailActivity activity = (ThemeDetailActivity) host;
                if (Boolean.TRUE.equals(value)) {
                    AdManager.INSTANCE.showAd(((ThemeDetailBinding) activity.getBinding()).adContainer, "native", null, activity);
                }
                break;
            }
        }
    }
}
