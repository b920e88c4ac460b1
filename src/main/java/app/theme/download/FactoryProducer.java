/*
 * Gives the dialog's view model lookup its host activity's default factory. requireActivity throws
 * if the dialog is not attached when this runs.
 */
package app.theme.download;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The download dialog's view model factory: its activity's.
 */
public final class FactoryProducer implements Function0<ViewModelProvider.Factory> {

    public final DownloadProgressDialog dialog;

    public FactoryProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return dialog.requireActivity().getDefaultViewModelProviderFactory();
    }
}
