package app.theme.download;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The download dialog's view model store: its activity's, so the dialog shares the detail
 * screen's download.
 */
public final class OwnerProducer implements Function0<ViewModelStore> {

    public final DownloadProgressDialog dialog;

    public OwnerProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        return dialog.requireActivity().getViewModelStore();
    }
}
