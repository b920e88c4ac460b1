/*
 * Shows a theme detail screen as an activity over a half-transparent window and lets the user try
 * out or download the theme. readIntent picks a key and package name from the launch intent and
 * starts loading the theme into ThemeDetailViewModel, while bindViews wires that view model's
 * LiveData to observers and routes both action buttons to onActionClick. onActionClick chooses
 * keyboard setup, tryout or a download by preview mode and the current ThemeDetailState. Download
 * progress and status come back as local broadcasts, which the receiver matches by URL and writes
 * into the view model. In preview mode, set by theme_details_type 1, the screen shows fixed
 * keyboard setup content, and both the action button and back lead to the tryout screen.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import bundle.BundleUtils;

import permission.PermissionChecker;

import kotlin.text.StringsKt;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import databinding.ThemeDetailBinding;

import themedetail.LoadThemeBlock;
import themedetail.ResultCallback;
import themedetail.ResultListener;
import app.theme.download.ThemeDetailState;
import app.theme.download.ThemeDetailViewModel;
import app.theme.download.ThemeDownloadViewModel;

import app.observers.LiveDataObserver;
import app.observers.NetworkErrorObserver;
import observers.ThemeObserver;

import stateobservers.PackObserver;
import stateobservers.StateObserver;

import eventobservers.AdObserver;
import eventobservers.ErrorObserver;
import eventobservers.PreviewObserver;

import listeners.FunctionClickListener;

import ads.Ad;
import ads.AdManager;

import com.bralerix.event.app.AppEventLogger;

import download.DownloadTracker;

import events.ClipboardEvent;
import ext.AppExtensions;

import theme.ThemeChangeListener;
import theme.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The base class calls createBinding, bindViews and readIntent and exposes the result through
 * getBinding. The casts to ThemeDetailBinding assume createBinding's result is what getBinding
 * returns.
 */
public final class ThemeDetailActivity extends BindingActivity {
    /**
     * Shared builder for launch intents, so callers set key_source the same way as newThemeIntent
     * does.
     */
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * Taken from the theme_details_type extra in readIntent, with 0 when the extra is absent. Only
     * the value 1 switches on preview mode.
     */
    public int themeDetailsType;
    /**
     * Resolved lazily through getThemeViewModel from this activity's ViewModelStore, so it lasts
     * across configuration changes.
     */
    public final ViewModelLazy themeViewModel;
    /**
     * Read only through getPackViewModel and resolved from the same ViewModelStore as
     * themeViewModel.
     */
    public final ViewModelLazy packViewModel;
    /**
     * Registered in the constructor because AndroidX allows registerForActivityResult only before
     * the activity reaches STARTED. ResultCallback receives what the setup screen returns.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Registered with LocalBroadcastManager in bindViews and unregistered in onDestroy. It acts
     * only on broadcasts whose url extra matches the view model's downloadUrl.
     */
    public final BroadcastReceiver downloadReceiver;

    /**
     * Handles taps on both tvAction and tvDownload. Example: not in preview mode and in state
     * ordinal 2 with a non-blank URL and package, the tap starts the download; with ordinal 1 it
     * opens the tryout with UI type dialog.
     */
    public static final void onActionClick(ThemeDetailActivity activity) {
        if (activity.isPreviewMode()) {
            // If the keyboard still needs setup, the setup screen is started through
            // resultLauncher so its result reaches ResultCallback; the tryout opens directly only
            // when no setup is needed.
            if (PermissionChecker.needsKeyboardSetup(activity)) {
                Bundle bundle = BundleUtils.createSetupBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                AppExtensions.launch(activity.resultLauncher, intent);
            } else {
                activity.openTryout();
            }
        } else {
            // themeState can hold null before the view model has set a state. A tap in that window
            // does nothing.
            ThemeDetailState state = activity.getThemeViewModel().themeState.getValue();
            if (state != null) {
                // States 0 and 1 open the tryout, states 2 and 5 start the download
                int ordinal = state.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2 && ordinal != 5) {
                        return;
                    }
                    if (activity.isPreviewMode()) {
                        activity.openTryout();
                        return;
                    }
                    ThemeDetailViewModel viewModel = activity.getThemeViewModel();
                    String downloadUrl = viewModel.downloadUrl;
                    // The download starts only when downloadUrl is non-null and both it and
                    // packageName pass the blank check. Otherwise the click returns with no
                    // effect.
                    if (downloadUrl != null && !StringsKt.isBlank(downloadUrl) && !StringsKt.isBlank(viewModel.packageName)) {
                        // downloading is set and the tracker is told before the service starts, so
                        // observers see the download as begun before any progress broadcast can
                        // arrive.
                        viewModel.downloading.setValue(Boolean.TRUE);
                        DownloadTracker.getInstance().onDownloadStarted(viewModel.packageName);
                        Context context = App.getContext();
                        Theme theme = viewModel.theme.getValue();
                        String name;
                        if (theme != null) {
                            name = theme.name;
                        } else {
                            name = null;
                        }
                        // A missing theme or theme name becomes an empty string so the service
                        // always gets a non-null name.
                        String themeName = name == null ? "" : name;
                        String url = viewModel.downloadUrl;
                        // downloadUrl is read from the field a second time; the blank check above
                        // already proved it non-null, so this assertion holds on this path.
                        Intrinsics.checkNotNull(url);
                        PackThemeDownloadService.startDownload(context, themeName, url, viewModel.packageName);
                        Context appContext = App.getContext();
                        // The event reports the theme name as name and the theme's pkg_name as
                        // key, both falling back to an empty string, and the source from
                        // readIntent.
                        AppEventLogger.EventParams params = AppEventLogger.newParams(appContext);
                        Theme currentTheme = viewModel.theme.getValue();
                        String currentName;
                        if (currentTheme != null) {
                            currentName = currentTheme.name;
                        } else {
                            currentName = null;
                        }
                        params.put("name", currentName == null ? "" : currentName);
                        String packageName = null;
                        if (currentTheme != null) {
                            packageName = currentTheme.pkg_name;
                        }
                        params.put("key", packageName != null ? packageName : "");
                        params.put("source", viewModel.source);
                        AppEventLogger.report(appContext, "theme_detail_page", "download", params);
                    }
                    return;
                }
                activity.openTryoutWithType("dialog");
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent. Each required child is then looked up in a
        // fixed order, and missingId is set to the ID about to be checked.
        View view = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                missingId = R.id.contentLayout;
                if (ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    missingId = R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        missingId = R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            missingId = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                missingId = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    missingId = R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        missingId = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view,
                                                R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            missingId = R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.promotionIV);
                                            if (promotionIV != null) {
                                                missingId = R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvAction);
                                                if (tvAction != null) {
                                                    missingId = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                            R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        missingId = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            // Reached only when all twelve children were found.
                                                            // The root view is cast to ConstraintLayout, which
                                                            // the layout's root must be.
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer, closeIV,
                                                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV,
                                                                    pbDownloadPercent, promotionIV, tvAction, tvDownload,
                                                                    tvDownloadPercent);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the first ID whose lookup returned null. Example: with adContainer
        // and closeIV present but contentLayout absent, the message ends with the resource name of
        // R.id.contentLayout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViews() {
        // Both actions go to one receiver, which tells them apart by action string and then by the
        // url extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, filter);
        // The listener is tied to this activity's lifecycle, so results posted under
        // request_code_download are delivered only while it is at least started.
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new ResultListener(this));
        FrameLayout adContainer = ((ThemeDetailBinding) getBinding()).adContainer;
        AdManager adManager = AdManager.INSTANCE;
        // The banner slot is shown in adContainer first, and a load for the same native_banner
        // slot is requested right after.
        adManager.showAd(adContainer, "native_banner", null, this);
        adManager.loadAd(this, "native_banner", null);
        // Every observer is bound to this activity as lifecycle owner, so updates stop once it is
        // destroyed. The numeric second arguments are passed through unchanged.
        getThemeViewModel().themeLoading.observe(this, new LiveDataObserver(this, 5));
        getThemeViewModel().theme.observe(this, new ThemeObserver(this, 6));
        getThemeViewModel().packs.observe(this, new PackObserver(this, 4));
        getThemeViewModel().themeState.observe(this, new StateObserver(this, 5));
        getThemeViewModel().errorEvent.observe(this, new ErrorObserver(this, 7));
        // errorEvent has two observers, and each error event is delivered to both.
        getThemeViewModel().errorEvent.observe(this, NetworkErrorObserver.instance);
        getThemeViewModel().previewEvent.observe(this, new PreviewObserver(this, 9));
        getThemeViewModel().adEvent.observe(this, new AdObserver(this, 9));
        ((ThemeDetailBinding) getBinding()).closeIV.setOnClickListener(new com.google.android.exoplayer2.ui.g_2(this, 10));
        View actionButton = ((ThemeDetailBinding) getBinding()).tvAction;
        // Both buttons call the same handler, so the outcome depends on preview mode and
        // themeState, not on which button was tapped.
        actionButton.setOnClickListener(new FunctionClickListener(view -> {
            ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }));
        View downloadButton = ((ThemeDetailBinding) getBinding()).tvDownload;
        downloadButton.setOnClickListener(new FunctionClickListener(view -> {
            ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }));
        // In preview mode the theme fields are replaced with fixed app and keyboard-setup content.
        // tvDownload becomes the only visible action button and tvAction is hidden.
        if (isPreviewMode()) {
            ((ThemeDetailBinding) getBinding()).iconIV
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            ((ThemeDetailBinding) getBinding()).promotionIV
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            ((ThemeDetailBinding) getBinding()).nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView descView = ((ThemeDetailBinding) getBinding()).descTV;
            descView.setText(getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name)));
            descView.setVisibility(View.VISIBLE);
            ((ThemeDetailBinding) getBinding()).tvDownload
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            ((ThemeDetailBinding) getBinding()).tvDownload.setVisibility(View.VISIBLE);
            ((ThemeDetailBinding) getBinding()).tvAction.setVisibility(View.GONE);
            // The progress views are hidden here because no download runs in preview mode.
            hideDownloadProgress();
        }
    }

    @Override
    public final void readIntent() {
        // With a null intent no theme is loaded, yet the splash ad check and the progress reset
        // below still run.
        Intent intent = getIntent();
        if (intent != null) {
            // Must be set before isPreviewMode is read on the next lines, since that method only
            // checks this field.
            themeDetailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel viewModel = getThemeViewModel();
            boolean previewMode = isPreviewMode();
            // The key and package come from the first source present: the theme extra, then the
            // item extra, then the plain key and package_name extras. Example: when both theme and
            // item are present, the theme's key wins, but item is still passed to LoadThemeBlock.
            Item item = intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String source = intent.getStringExtra("key_source");
            String packageName = "";
            // A missing key_source becomes an empty string, so the later equality test against
            // push fails for it.
            viewModel.source = source == null ? "" : source;
            String key;
            String pkgName;
            if (theme != null) {
                key = theme.key;
                if (key == null) {
                    key = "";
                }
                pkgName = theme.pkg_name;
                if (pkgName != null) {
                    packageName = pkgName;
                }
            } else if (item != null) {
                key = item.key;
                if (key == null) {
                    key = "";
                }
                pkgName = item.pkgName;
                if (pkgName != null) {
                    packageName = pkgName;
                }
            } else {
                key = intent.getStringExtra("key");
                if (key == null) {
                    key = "";
                }
                pkgName = intent.getStringExtra("package_name");
                if (pkgName != null) {
                    packageName = pkgName;
                }
            }
            // Stays an empty string when the chosen source has no package name.
            viewModel.packageName = packageName;
            // Defaults to false when the launch intent has no key_for_vip extra.
            viewModel.forVip = intent.getBooleanExtra("key_for_vip", false);
            // Preview mode loads with a null key no matter what the intent holds. Otherwise, a key
            // that fails the blank check flags themeNotFound and nothing is loaded.
            if (previewMode) {
                viewModel.loadTheme(null);
            } else if (StringsKt.isBlank(key)) {
                viewModel.themeNotFound.setValue(Boolean.TRUE);
            } else {
                // The load runs in the view model's scope, so it is cancelled when the view model
                // is cleared rather than when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new LoadThemeBlock(viewModel, key, item, null));
            }
        }
        // The splash ad is skipped in preview mode and when Intrinsics.areEqual matches the source against "push".
        boolean fromPush = Intrinsics.areEqual(getThemeViewModel().source, "push");
        if (!isPreviewMode() && !fromPush) {
            // getAd can return null for the splash slot, and then nothing is shown.
            Ad ad = AdManager.INSTANCE.getAd("splash");
            if (ad != null) {
                ad.show(this);
            }
        }
        ((ThemeDetailBinding) getBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setText("0%");
        ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setVisibility(View.GONE);
    }

    /**
     * Opens tryout type 1 for this app's own package with source keyboard, records the tryout with
     * UI type dialog, then finishes this screen. Both onActionClick in preview mode and
     * onBackPressed in preview mode end here.
     */
    public final void openTryout() {
        String packageName = getPackageName();
        // A null package name becomes an empty string so the extra is never null.
        String tryoutPackage = packageName == null ? "" : packageName;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", tryoutPackage);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getThemeViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.trackTryout(applicationContext, "dialog", isPreviewMode());
        // Finishing right after startActivity removes the detail screen, so back from the tryout
        // does not return here.
        finish();
    }

    /**
     * Opens tryout type 3 for the loaded theme's package and source from the view model, and
     * records uiType with the tryout.
     */
    public final void openTryoutWithType(String uiType) {
        String themePackageName = getThemeViewModel().packageName;
        String source = getThemeViewModel().source;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePackageName);
        intent.putExtra("key_source", source);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getThemeViewModel();
        Context applicationContext = getApplicationContext();
        // Tracking runs after startActivity and before finish, with the preview flag read while
        // the activity still holds its intent state.
        viewModel.trackTryout(applicationContext, uiType, isPreviewMode());
        finish();
    }

    /**
     * Every field is assigned here because registerForActivityResult has to be called before the
     * activity starts and the receiver must exist before bindViews registers it.
     */
    public ThemeDetailActivity() {
        // The lambdas defer getViewModelStore and the factory until the first getValue, so nothing
        // is built while the activity is being constructed.
        themeViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory());
        packViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory());
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this));
        // Follows progress and status broadcasts for the download of the current theme
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                // Broadcasts that arrive after the activity is marked destroyed are ignored, so
                // the view model's LiveData is not written during teardown.
                if (activity.destroyed) {
                    return;
                }
                ThemeDetailViewModel viewModel = activity.getThemeViewModel();
                if (intent != null) {
                    String action = intent.getAction();
                    // TextUtils.equals counts two nulls as equal, so a broadcast with no url extra
                    // also matches while downloadUrl is null.
                    if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                        if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // A progress broadcast without a progress extra writes -1 into
                            // downloadProgress.
                            int progress = intent.getIntExtra("progress", -1);
                            viewModel.downloadProgress.setValue(progress);
                        } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            int status = intent.getIntExtra("status", -1);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // Status 1 notifies the theme change listener, if one is set, and
                            // posts a ClipboardEvent on the default EventBus. Status 3 sets
                            // showDownloadTip only when the broadcast asks for a tip.
                            if (status == 1) {
                                ThemeChangeListener listener = ThemeManager.Holder.INSTANCE.listener;
                                if (listener != null) {
                                    listener.onThemeChanged(null);
                                }
                                EventBus.getDefault().post(new ClipboardEvent(46, null));
                            } else if (status == 3 && showTip) {
                                viewModel.showDownloadTip.setValue(Boolean.TRUE);
                            }
                            // Runs for every status broadcast that matches the URL, whatever its
                            // status code, so the view model recomputes themeState each time.
                            viewModel.updateState();
                        }
                    }
                }
            }
        };
    }

    /**
     * Passes the theme through key_theme, which readIntent prefers over key_item and over the
     * plain key extra.
     */
    public static final Intent newThemeIntent(Context context, Theme theme, String source) {
        Intent intent = intentFactory.newIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    @Override
    public final String getPageName() {
        return "ThemeDetailActivity";
    }

    /**
     * Only themeDetailsType 1 counts as preview; any other value, including the default 0, does
     * not.
     */
    public final boolean isPreviewMode() {
        return themeDetailsType == 1;
    }

    /**
     * The cast is safe because packViewModel was built for ThemeDownloadViewModel.
     */
    public final ThemeDownloadViewModel getPackViewModel() {
        return (ThemeDownloadViewModel) packViewModel.getValue();
    }

    public final ThemeDetailViewModel getThemeViewModel() {
        return (ThemeDetailViewModel) themeViewModel.getValue();
    }

    /**
     * Hides the bar and the percent text together so they never show out of step.
     */
    public final void hideDownloadProgress() {
        ((ThemeDetailBinding) getBinding()).pbDownloadPercent.setVisibility(View.GONE);
        ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // In preview mode back leads to the tryout, which also finishes this activity; otherwise
        // back behaves as usual.
        if (isPreviewMode()) {
            openTryout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The window is set up before super.onCreate. setStatusBarColor needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before it takes effect.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_50);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        super.onCreate(bundle);
        // The portrait lock is requested only below API 26. From API 26 up the orientation is
        // left unset.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The decor view is fully transparent, so only the half-transparent window background
        // shows behind the content.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDestroy() {
        // The receiver is removed before super.onDestroy, so LocalBroadcastManager keeps no
        // reference to this activity afterwards.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume asks for a native ad load and adds the theme view model as a listener on
        // that ad.
        AdManager.INSTANCE.loadAd(this, "native", null);
        AdManager.INSTANCE.getAd("native").addListener(getThemeViewModel());
    }

    /**
     * Static helper for building launch intents; newThemeIntent and callers of newItemIntent both
     * go through newIntent.
     */
    public static final class IntentFactory {
        /**
         * Builds on newIntent and adds the item with its category name, position and preview hint.
         * readIntent reads the item from key_item when no key_theme extra is present.
         */
        public final Intent newItemIntent(Context context, Item item, String source, String categoryName, int position,
                String previewHint) {
            Intent intent = newIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        /**
         * Sets only the target class and key_source; callers add key_theme or key_item themselves.
         */
        public final Intent newIntent(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
