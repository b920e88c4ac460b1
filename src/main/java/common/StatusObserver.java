package common;

import android.view.View;

import androidx.lifecycle.Observer;

import databinding.DownloadProgressDialogBinding;

import app.theme.download.DownloadProgressDialog;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class StatusObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public StatusObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 7: {
                DownloadProgressDialog dialog = (DownloadProgressDialog) host;
                // Done: the complete mark and the apply button in place of the progress; else
                // the progress from the start.
                if (Boolean.TRUE.equals(value)) {
                    DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) dialog.binding;
                    binding.ivDownloadComplete.setVisibility(View.VISIBLE);
                    binding.tvAction.setVisibility(View.VISIBLE);
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.pbDownloadPercent.setVisibility(View.GONE);
                    binding.tvDownloadPercent.setVisibility(View.GONE);
                } else {
                    dialog.resetProgressViews();
                }
                break;
            }
        }
    }
}
