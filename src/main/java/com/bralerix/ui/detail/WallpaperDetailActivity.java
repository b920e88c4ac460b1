/*
 * Fills one RecyclerView whose items start as the preview row and a loading row; the wallpapers
 * request later replaces the loading row with a title and the other wallpapers, or only drops it
 * on failure. Unlock clicks travel through the rewardClick LiveData to LiveDataObserver case 2.
 * Two ViewModels hold the pending-reward flag and the loading-bar state in the activity's
 * ViewModelStore. The activity listens to the "general_rewarded" ad from onCreate to onDestroy,
 * and onAdLoaded uses the pending flag to decide whether to show it.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.Ad;
import ads.AdManager;

import app.observers.LiveDataObserver;
import app.wallpaper.SetAsFragment;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.List;

import kotlin.Unit;
import retrofit2.Response;
import wallpaper.preview.HomeItemAdapter;

/**
 * A wallpaper's page (extra "wallpaper"; without one, the bundled wallpaper): its preview pages,
 * author and unlock/apply button, then the other wallpapers, each opening its own page. Unlock is
 * the reward click: it shows the rewarded ad, or, while none is loaded, shows the loading bar until
 * one loads and is shown. Apply opens the set-as choices.
 */
public final class WallpaperDetailActivity extends AppCompatActivity implements Ad.Listener, SetAsFragment.OnSetAsListener {

    /**
     * Lives in the activity's ViewModelStore, so the flag outlives a configuration change;
     * onAdLoaded reads and clears it.
     */
    public static final class RewardViewModel extends ViewModel {
        /** A reward was asked for while no ad was loaded; the next loaded ad is shown. */
        public boolean rewardRequested;
    }

    /**
     * Its value drives loadingView's visibility through the observer set in onCreate.
     */
    public static final class LoadingViewModel extends ViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }

    /** Each click on the unlock button. */
    public final MutableLiveData<Boolean> rewardClick = new MutableLiveData<>();

    private final AppEventLogger.EventParams reportParams = new AppEventLogger.EventParams();

    /**
     * Fetched right after loadAd in onCreate, and this activity stays its listener until
     * onDestroy.
     */
    private Ad rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail_activity);
        // Null without the extra; the duplicate filter in the response handler checks for that.
        Wallpaper wallpaper = getIntent().getParcelableExtra("wallpaper");
        HomeItemAdapter adapter = new HomeItemAdapter();
        LoadingItem loadingItem = new LoadingItem();
        // Preview first and loading row second, so the response can remove the loading row and
        // append rows after the preview.
        adapter.items.add(new WallpaperPreviewItem(wallpaper));
        adapter.items.add(loadingItem);
        // Runs for the preview's button: a locked wallpaper emits a reward click, an unlocked one
        // opens SetAsFragment over the content.
        adapter.refreshAction = () -> {
            if (WallpaperKt.isLocked(wallpaper)) {
                rewardClick.setValue(true);
            } else {
                Bundle arguments = new Bundle();
                arguments.putParcelable("wallpaper", wallpaper);
                SetAsFragment fragment = new SetAsFragment();
                fragment.setArguments(arguments);
                // The back-stack entry lets onSetAs's popBackStack, or the back key, remove the
                // choices again.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
            }
            return Unit.INSTANCE;
        };
        adapter.onWallpaperClick = other -> {
            // Each tapped wallpaper opens a new instance of this activity on top instead of
            // reloading this one.
            startActivity(new Intent(this, WallpaperDetailActivity.class).putExtra("wallpaper", other));
            return Unit.INSTANCE;
        };
        RecyclerView feed = findViewById(R.id.feedRV);
        feed.setLayoutManager(new LinearLayoutManager(this));
        feed.setAdapter(adapter);
        RequestManager.getInstance().getService().getWallpapers().enqueue(new RequestManager.RequestCallback<ResultData<List<Wallpaper>>>() {
            @Override
            public void onDataLoaded(Response<ResultData<List<Wallpaper>>> response, Object data) {
                // Removed by identity, so only this loading row goes.
                adapter.items.remove(loadingItem);
                adapter.items.add(new TitleItem(getString(R.string.more_wallpapers)));
                for (Wallpaper other : response.body().data) {
                    // Skips the wallpaper already shown, matched by image URL: if the list holds
                    // URLs a, b, c and this page shows b, only a and c are added.
                    if (wallpaper == null || !other.getContent().getImageUrl().equals(wallpaper.getContent().getImageUrl())) {
                        adapter.items.add(new WallpaperItem(other));
                    }
                }
                // The whole list is redrawn because rows were removed and added in one step.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // On failure the page keeps only the preview row.
                adapter.items.remove(loadingItem);
                adapter.notifyDataSetChanged();
            }
        });
        // setValue(true) notifies even when the value is already true, so each click reaches this
        // observer while the activity is started.
        rewardClick.observe(this, new LiveDataObserver(this, 2));
        View loadingView = findViewById(R.id.loadingView);
        getLoadingViewModel().loading.observe(this, loading -> loadingView.setVisibility(loading ? View.VISIBLE : View.GONE));
        // The ad may not be loaded yet when getAd returns it, which is why onAdLoaded handles a
        // pending request.
        AdManager.INSTANCE.loadAd(this, "general_rewarded", null);
        rewardedAd = AdManager.INSTANCE.getAd("general_rewarded");
        rewardedAd.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the addListener from onCreate so the ad no longer calls back into this destroyed
        // activity.
        rewardedAd.removeListener(this);
        super.onDestroy();
    }

    /** A requested reward is shown as soon as its ad loads. */
    @Override
    public void onAdLoaded(Ad ad) {
        // Only a pending request shows the ad; a load with no request leaves the ad for a later
        // click. The flag is cleared first so a further load doesn't show it again.
        if (getRewardViewModel().rewardRequested) {
            getRewardViewModel().rewardRequested = false;
            // postValue can be called from any thread and hides the loading bar before the ad
            // shows.
            getLoadingViewModel().loading.postValue(false);
            ad.show(this);
        }
    }

    /**
     * A new provider each call still returns the same instance from the activity's store.
     */
    public RewardViewModel getRewardViewModel() {
        return new ViewModelProvider(this).get(RewardViewModel.class);
    }

    public LoadingViewModel getLoadingViewModel() {
        return new ViewModelProvider(this).get(LoadingViewModel.class);
    }

    public AppEventLogger.EventParams getReportParams() {
        return reportParams;
    }

    /** The wallpaper was set: the choices close. */
    @Override
    public void onSetAs(Integer type) {
        Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        // Pops the SetAsFragment transaction that the apply action added.
        getSupportFragmentManager().popBackStack();
    }
}
