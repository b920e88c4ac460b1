package common;

import androidx.lifecycle.Observer;

import databinding.DownloadProgressDialogBinding;

import app.theme.download.DownloadProgressDialog;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class ProgressObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public ProgressObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 8: {
                DownloadProgressDialog dialog = (DownloadProgressDialog) host;
                // The percent done, on the bar and as "N%".
                int progress = (Integer) value;
                DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) dialog.binding;
                binding.pbDownloadPercent.setProgress(progress);
                binding.tvDownloadPercent.setText(progress + "%");
                break;
            }
        }
    }
}
