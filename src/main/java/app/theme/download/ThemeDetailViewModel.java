package app.theme.download;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import ads.Ad;
import retrofit2.Response;
import theme.KeyboardSettings;

/**
 * State of the theme detail screen: the theme from the server and the download of its pack.
 */
public final class ThemeDetailViewModel extends ViewModel implements Ad.Listener {

    public final MutableLiveData<Theme> theme = new MutableLiveData<>();

    public final MutableLiveData<Boolean> themeLoading = new MutableLiveData<>();

    /** True when the key is blank or the server has no theme of it. */
    public final MutableLiveData<Boolean> themeNotFound = new MutableLiveData<>();

    /** True when the theme could not be loaded for the network. */
    public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();

    /** Asks the screen to open the tryout. */
    public final MutableLiveData<Boolean> previewEvent = new MutableLiveData<>();

    /** Asks the screen to show the "native" ad in its ad container. */
    public final MutableLiveData<Boolean> adEvent = new MutableLiveData<>();

    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>();

    /** Percent of the pack downloaded, from the download service's broadcasts. */
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();

    /** The pack download's progress as the screen passes it on to the progress dialog. */
    public final LiveData<Integer> packs = downloadProgress;

    /** True when the download failed and the tip to try again is due. */
    public final MutableLiveData<Boolean> showDownloadTip = new MutableLiveData<>();

    public final MediatorLiveData<ThemeDetailState> themeState = new MediatorLiveData<>();

    /** Null until the theme is loaded. */
    public String downloadUrl;

    public String packageName = "";

    public String source = "";

    public boolean forVip;

    public ThemeDetailViewModel() {
        themeState.addSource(themeNotFound, notFound -> updateState());
        // A new download drops the tip of the last failed one.
        themeState.addSource(downloading, started -> {
            showDownloadTip.setValue(Boolean.FALSE);
            updateState();
        });
    }

    /** Asks the server for the theme of the key. Preview mode passes null: its keyboard is this app's own. */
    public void loadTheme(String key) {
        if (key == null) {
            return;
        }
        themeLoading.setValue(Boolean.TRUE);
        RequestManager.getInstance().getService().getTheme(key).enqueue(new RequestManager.RequestCallback<ResultData<Theme>>() {
            @Override
            public void onDataLoaded(Response<ResultData<Theme>> response, Object data) {
                Theme loaded = response.body().data;
                downloadUrl = loaded.download_url;
                packageName = loaded.pkg_name;
                themeLoading.setValue(Boolean.FALSE);
                theme.setValue(loaded);
                updateState();
            }

            @Override
            public void onServerError(Response<ResultData<Theme>> response, String message) {
                themeLoading.setValue(Boolean.FALSE);
                themeNotFound.setValue(Boolean.TRUE);
            }

            @Override
            public void onFailure() {
                themeLoading.setValue(Boolean.FALSE);
                errorEvent.setValue(Boolean.TRUE);
            }
        });
    }

    /** Works the state out from the theme, the registry's downloaded packs and the download. */
    public void updateState() {
        KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;
        ThemeDetailState state;
        if (Boolean.TRUE.equals(themeNotFound.getValue())) {
            state = ThemeDetailState.NOT_FOUND;
        } else if (downloadUrl == null) {
            return;
        } else if (settings.findDownloadedTheme(packageName) != null) {
            state = settings.isThemeApplied(packageName) ? ThemeDetailState.APPLIED : ThemeDetailState.DOWNLOADED;
        } else if (Boolean.TRUE.equals(showDownloadTip.getValue())) {
            state = ThemeDetailState.FAILED;
        } else if (Boolean.TRUE.equals(downloading.getValue())) {
            state = ThemeDetailState.DOWNLOADING;
        } else {
            state = ThemeDetailState.DOWNLOADABLE;
        }
        themeState.setValue(state);
    }

    public void trackTryout(Context context, String uiType, boolean preview) {
        AppEventLogger.EventParams params = AppEventLogger.newParams(context);
        params.put("type", uiType);
        params.put("key", preview ? context.getPackageName() : packageName);
        params.put("source", source);
        AppEventLogger.report(context, "theme_detail_page", "tryout", params);
    }

    /** The "native" ad the screen asked for has loaded: the screen shows it, once a request. */
    @Override
    public void onAdLoaded(Ad ad) {
        ad.removeListener(this);
        adEvent.setValue(Boolean.TRUE);
    }
}
