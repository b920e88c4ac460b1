/*
 * A single LiveData observer class shared by several screens. The constructor stores a host object
 * and an integer kind, and each onChanged call switches on that kind to cast both the host and the
 * emitted value to the types that branch expects. Kind 4 opens the keyboard try screen for a theme
 * package name. Kind 0 shows sound progress, kind 3 toggles the home loading and error views, and
 * kind 1 switches the saved-theme apply and unlock views. Kind 2 handles a wallpaper reward click,
 * and any other kind shows or hides the theme detail loading bar.
 */
package app.observers;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import ads.Ad;
import ads.AdManager;

import com.bralerix.event.app.AppEventLogger;

import app.home.HomeFragment;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.DiyThemeSaveBinding;
import databinding.HomeBinding;
import databinding.SoundContentBinding;
import databinding.ThemeDetailBinding;

import java.util.Objects;

import load.LoadState;

import save.SaveStatus;

import kotlin.text.StringsKt;

public final class LiveDataObserver implements Observer {

    /**
     * Selects the branch in onChanged. Each branch casts host without checking, so a kind paired
     * with the wrong host type throws ClassCastException on the first change.
     */
    public final int kind;
    public final Object host;

    public LiveDataObserver(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 4: {
                ThemeContentActivity activity = (ThemeContentActivity) host;
                String packageName = (String) object;
                // Null or blank names are ignored, so nothing launches until a real package name
                // is posted.
                if (!(packageName == null || StringsKt.isBlank(packageName))) {
                    // The try screen opens locked only when this activity was started with a
                    // category name equal to the for-you title string.
                    boolean isForYou = Objects.equals(activity.getIntent().getStringExtra("key_category_name"), activity.getString(R.string.title_category_foryou));
                    Intent intent = new Intent(activity, KeyboardTryActivity.class);
                    intent.putExtra("type", "theme");
                    intent.putExtra("name", packageName);
                    intent.putExtra("key_locked", isForYou);
                    intent.putExtra("index", -1);
                    activity.startActivity(intent);
                    Ad ad = AdManager.INSTANCE.getAd("apply");
                    if (ad != null) {
                        ad.show(activity);
                    }
                    // The activity finishes after starting the try screen and showing any apply
                    // ad, so going back does not return to this screen.
                    activity.finish();
                    return;
                }
                return;
            }

            case 0: {
                SoundContentActivity activity = (SoundContentActivity) host;
                // Unboxing throws if null is posted. Values outside 0 to 100 are dropped, so 101
                // or -1 leave the view unchanged.
                Integer progress = (Integer) object;
                if (progress < 0 || progress >= 101) {
                    return;
                }
                ((SoundContentBinding) activity.getBinding()).setProgress(progress);
                ((SoundContentBinding) activity.getBinding()).setProgressText(progress + "%");
                // Only exactly 100 reveals the completed view, and no branch here hides it again
                // for a lower value.
                if (progress == 100) {
                    ((SoundContentBinding) activity.getBinding()).completedView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }

            case 3: {
                HomeFragment fragment = (HomeFragment) host;
                LoadState state = (LoadState) object;
                ((HomeBinding) fragment.binding).statusView.setErrorVisible(false);
                ((HomeBinding) fragment.binding).statusView.setLoadingVisible(false);
                // Both views are reset first so that at most one state shows. A null state maps to
                // -1 and leaves both hidden. The mapped value 1 shows loading, 2 shows error, and
                // any other value shows neither.
                int k = state == null ? -1 : HomeFragment.WhenMappings.$SwitchMap$load$LoadState[state.ordinal()];
                if (k == 1) {
                    ((HomeBinding) fragment.binding).statusView.setLoadingVisible(true);
                    return;
                } else if (k != 2) {
                    return;
                } else {
                    ((HomeBinding) fragment.binding).statusView.setErrorVisible(true);
                    return;
                }
            }

            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) host;
                SaveStatus saveStatus = (SaveStatus) object;
                // Any status other than APPLY, null included, takes the ad unlock layout below.
                if (saveStatus == SaveStatus.APPLY) {
                    ((DiyThemeSaveBinding) activity.getBinding()).tvDiyThemeSaveApply.setVisibility(View.VISIBLE);
                    ((DiyThemeSaveBinding) activity.getBinding()).bgAdView.setVisibility(View.GONE);
                    ((DiyThemeSaveBinding) activity.getBinding()).tvAdUnlock.setVisibility(View.GONE);
                    ((DiyThemeSaveBinding) activity.getBinding()).loadingIV.setVisibility(View.GONE);
                    return;
                }

                ((DiyThemeSaveBinding) activity.getBinding()).tvDiyThemeSaveApply.setVisibility(View.GONE);
                ((DiyThemeSaveBinding) activity.getBinding()).loadingIV.setVisibility(View.GONE);
                ((DiyThemeSaveBinding) activity.getBinding()).bgAdView.setVisibility(View.VISIBLE);
                ((DiyThemeSaveBinding) activity.getBinding()).tvAdUnlock.setVisibility(View.VISIBLE);
                return;
            }

            case 2: {
                WallpaperDetailActivity activity = (WallpaperDetailActivity) host;
                AdManager adManager = AdManager.INSTANCE;
                Ad ad = adManager.getAd("general_rewarded");
                // A loaded rewarded ad is shown at once. Otherwise a pending request is recorded
                // on the reward view model, a load is started and loading is set true. The posted
                // value is not read in this branch.
                if (ad != null ? ad.isLoaded(null) : false) {
                    Ad ad2 = adManager.getAd("general_rewarded");
                    if (ad2 != null) {
                        ad2.show(activity);
                    }
                } else {
                    activity.getRewardViewModel().rewardRequested = true;
                    adManager.loadAd(activity, "general_rewarded", null);
                    activity.getLoadingViewModel().loading.setValue(Boolean.TRUE);
                }
                // The click is reported whether the ad was shown or requested.
                AppEventLogger.report(activity.getApplicationContext(), "wallpaper_detail_page", "reward_click", activity.getReportParams());
                return;
            }

            default: {
                ThemeDetailActivity activity = (ThemeDetailActivity) host;
                Boolean loading = (Boolean) object;
                View loadingBar = ((ThemeDetailBinding) activity.getBinding()).loadingBar;
                // Unboxing means a posted null throws here.
                loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
    }
}
