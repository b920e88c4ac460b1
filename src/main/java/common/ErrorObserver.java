package common;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.anonymous.smoke.R;

import app.theme.download.DownloadProgressDialog;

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
            case 8: {
                DownloadProgressDialog dialog = (DownloadProgressDialog) host;
                // A failed download: the dialog says so and goes.
                if (Boolean.TRUE.equals(value)) {
                    Toast.makeText(dialog.requireContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
