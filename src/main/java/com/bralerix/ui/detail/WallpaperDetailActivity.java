package com.bralerix.ui.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ads.Ad;
import ads.AdManager;

import app.observers.LiveDataObserver;

import com.bralerix.event.app.AppEventLogger;
import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * A wallpaper's page. The unlock button is the reward click: it shows the rewarded ad, or, while
 * none is loaded, shows the loading bar until one loads and is shown.
 */
public final class WallpaperDetailActivity extends AppCompatActivity implements Ad.Listener {

    public static final class RewardViewModel extends ViewModel {
        /** A reward was asked for while no ad was loaded; the next loaded ad is shown. */
        public boolean rewardRequested;
    }

    public static final class LoadingViewModel extends ViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }

    /** Each click on the unlock button. */
    public final MutableLiveData<Boolean> rewardClick = new MutableLiveData<>();

    private final AppEventLogger.EventParams reportParams = new AppEventLogger.EventParams();

    private Ad rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail_activity);
        findViewById(R.id.rewardTV).setOnClickListener(v -> rewardClick.setValue(true));
        rewardClick.observe(this, new LiveDataObserver(this, 2));
        View loadingView = findViewById(R.id.loadingView);
        getLoadingViewModel().loading.observe(this, loading -> loadingView.setVisibility(loading ? View.VISIBLE : View.GONE));
        AdManager.INSTANCE.loadAd(this, "general_rewarded", null);
        rewardedAd = AdManager.INSTANCE.getAd("general_rewarded");
        rewardedAd.addListener(this);
    }

    @Override
    protected void onDestroy() {
        rewardedAd.removeListener(this);
        super.onDestroy();
    }

    /** A requested reward is shown as soon as its ad loads. */
    @Override
    public void onAdLoaded(Ad ad) {
        if (getRewardViewModel().rewardRequested) {
            getRewardViewModel().rewardRequested = false;
            getLoadingViewModel().loading.postValue(false);
            ad.show(this);
        }
    }

    public RewardViewModel getRewardViewModel() {
        return new ViewModelProvider(this).get(RewardViewModel.class);
    }

    public LoadingViewModel getLoadingViewModel() {
        return new ViewModelProvider(this).get(LoadingViewModel.class);
    }

    public AppEventLogger.EventParams getReportParams() {
        return reportParams;
    }
}
