package app.theme.download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A pack download as its progress dialog shows it.
 */
public final class ThemeDownloadViewModel extends ViewModel {

    /** Percent done, 0 to 100. */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    /** True once the pack is downloaded, false while it is on its way. */
    public final MutableLiveData<Boolean> status = new MutableLiveData<>();

    /** True when the download failed. */
    public final MutableLiveData<Boolean> error = new MutableLiveData<>();
}
