/*
 * Reacts to LiveData changes for a host chosen by its type. Only type 5 does anything: it treats
 * the host as the theme detail screen and the value as a ThemeDetailState, sets the action label,
 * and drives the error, status and progress values of the download view model.
 */
package stateobservers;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.theme.download.DownloadProgressDialog;
import app.theme.download.ThemeDetailState;
import app.theme.download.ThemeDownloadViewModel;
import databinding.ThemeDetailBinding;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class StateObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public StateObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // Any other type falls through the switch, so the change is ignored.
        switch (type) {
            case 5: {
                // The detail screen's action text follows its state; a download is shown in the
                // progress dialog, which hears of its end or failure here.
                ThemeDetailActivity activity = (ThemeDetailActivity) host;
                ThemeDetailState state = (ThemeDetailState) value;
                ((ThemeDetailBinding) activity.getBinding()).tvAction.setText(state.label);
                ThemeDownloadViewModel pack = activity.getPackViewModel();
                // A new download first resets error, status and progress to false, false and 0, so
                // values from an earlier run do not carry over.
                if (state == ThemeDetailState.DOWNLOADING) {
                    pack.error.setValue(Boolean.FALSE);
                    pack.status.setValue(Boolean.FALSE);
                    pack.progress.setValue(0);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // The tag check keeps a repeated DOWNLOADING change from stacking a second
                    // dialog while one is still attached.
                    if (manager.findFragmentByTag("download") == null) {
                        new DownloadProgressDialog().show(manager, "download");
                    }
                } else if (state == ThemeDetailState.FAILED) {
                    pack.error.setValue(Boolean.TRUE);
                } else if (state.ordinal() <= ThemeDetailState.APPLIED.ordinal()) {
                    pack.status.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
