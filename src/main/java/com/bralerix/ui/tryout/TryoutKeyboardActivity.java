/*
 * Screen where the user tries a keyboard theme. It reads which theme and launch type were
 * requested, shows them in the toolbar and keyboard preview, applies the theme when possible and
 * reports analytics. The constructor registers the result launcher, the lazily created
 * TryoutViewModel and the listeners. readIntent fills the type, package, source and target fields
 * that the analytics helpers and isKeyboardTryout read, and bindViews wires the observers, the
 * layout helper and the banner ad. The lifecycle overrides pause and resume the preview, manage
 * ads and undo those registrations, and IntentFactory builds the extras that readIntent parses.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.b;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import helpers.ActivityHelper;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import permission.PermissionChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import databinding.ActivityTryoutKeyboardBinding;

import events.ClipboardEvent;
import observer.DispatchObserver;
import observer.IndexedObserver;

import kotlin.jvm.internal.Intrinsics;

import tryout.EventObserver;
import tryout.ThemeAdapter;
import tryout.TryoutLaunchBlock;
import tryout.TryoutViewModel;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import theme.KeyboardSettings;
import theme.ThemeItem;
import themeinfo.ThemeInfo;
import onlinetheme.OnlineTheme;
import downloadtheme.DownloadedTheme;
import localtheme.LocalTheme;
import keyboard.KeyboardLayoutHelper;
import ads.Ad;
import ads.AdManager;
import appstate.AppStatus;
import listener.DispatchClickListener;
import rate.RateHelper;
import result.DispatchResultCallback;
import utils.DisplayUtils;
import utils.InputMethodHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TryoutKeyboardActivity extends BindingActivity<ActivityTryoutKeyboardBinding> {

    /**
     * Shared factory with no state; the static createIntent delegates to it.
     */
    public static final IntentFactory intentFactory = new IntentFactory();

    /**
     * Registered in the constructor, which meets the AndroidX rule that result launchers must be
     * registered before the activity is started.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Creates the TryoutViewModel on the first getValue, using the store and factory producers
     * given in the constructor; getViewModel is its only reader.
     */
    public final ViewModelLazy viewModelLazy;

    public final ThemeAdapter themeAdapter;

    /**
     * Null until bindViews runs; onDestroy checks for that.
     */
    public KeyboardLayoutHelper layoutHelper;

    public final b showPreviewRunnable;

    public final TryoutAdListener nativeAdListener;

    public final KeyboardLayoutHelper.Listener keyboardLayoutListener;

    /**
     * Launch type taken from the key_tryout_type extra. Types 1 and 3 are keyboard tryouts, and 4,
     * 5 and 15 are set by IntentFactory for the other theme kinds.
     */
    public int tryoutType;

    public String packageName;

    /**
     * source chooses the analytics key and name; target is returned for both when source is
     * more_keyboard.
     */
    public String source;

    public String target;

    /**
     * Type values written by IntentFactory and compared in isKeyboardTryout and readIntent.
     */
    private static final int TYPE_KEYBOARD_SHARE = 3;

    private static final int TYPE_TRYOUT_ACTIVITY = 15;

    private static final int TYPE_DIY_THEME = 4;

    private static final int TYPE_THEME_LIST = 5;

    /**
     * Source values recognised by getAnalyticsKey and getAnalyticsName.
     */
    private static final String VALUE_KEYBOARD = "keyboard";

    private static final String VALUE_DIY_THEME = "diy";

    private static final String VALUE_MORE_KEYBOARD = "more_keyboard";

    public TryoutKeyboardActivity() {
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DispatchResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
        this.resultLauncher = launcher;
        TryoutViewModelFactoryProducer factoryProducer = new TryoutViewModelFactoryProducer(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class),
                new TryoutViewModelStoreProducer(this), factoryProducer);
        // Defaults match what readIntent uses when the intent lacks extras: type 1 and empty
        // strings. Once readIntent runs, these strings are never null.
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.themeAdapter = new ThemeAdapter();
        // Built once here and reused by every showActivateButton call as its delayed task.
        this.showPreviewRunnable = new b(this, 6);
        this.nativeAdListener = new TryoutAdListener();
        // Counts keyboard shows toward the rate prompt; bindViews attaches it to the layout
        // helper.
        this.keyboardLayoutListener = new KeyboardLayoutHelper.Listener() {
            @Override
            public final void onKeyboardShown() {
                TryoutKeyboardActivity tryoutKeyboardActivity = TryoutKeyboardActivity.this;
                RateHelper rateHelper = new RateHelper(tryoutKeyboardActivity);
                boolean rateEnabled = rateHelper.isRateEnabled();
                // Counter kept in the helper's preferences; it reads 0 on first run.
                int count = rateHelper.preferences.getInt("setup_keyboard_complete_count", 0);
                // The rate dialog is shown once, on the second completed keyboard setup.
                if (count < 2 && rateEnabled) {
                    // Trace: the first show stores 1. The second show reaches 2, shows the dialog,
                    // sets the rate flag, logs the event and stores 2. After that, count < 2 fails
                    // and nothing runs. With rating disabled the counter is never incremented.
                    int newCount = count + 1;
                    if (newCount == 2) {
                        rateHelper.showRateDialog(tryoutKeyboardActivity, null);
                        rateHelper.preferences.edit()
                                .putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        AppEventLogger.log(tryoutKeyboardActivity, "theme_rate_dialog", "rate_dialog_show");
                    }
                    rateHelper.preferences.edit().putInt("setup_keyboard_complete_count", newCount).apply();
                }
            }

            @Override
            public final void onKeyboardHidden() {
            }
        };
    }

    /**
     * Picks the analytics key from source: target for more_keyboard, the literal value for
     * keyboard or diy, and packageName for anything else, including the empty default. Each hash
     * test only selects a branch and equals confirms it, so a different string with a matching
     * hash still falls through to packageName.
     */
    public final String getAnalyticsKey() {
        String str = this.source;
        int hashCode = str.hashCode();
        if (hashCode == -1240639087) {
            if (str.equals(VALUE_MORE_KEYBOARD)) {
                return this.target;
            }
            return this.packageName;
        } else if (hashCode != 99476) {
            if (hashCode != 503739367 || !str.equals(VALUE_KEYBOARD)) {
                return this.packageName;
            }
            return VALUE_KEYBOARD;
        } else if (!str.equals(VALUE_DIY_THEME)) {
            return this.packageName;
        } else {
            return VALUE_DIY_THEME;
        }
    }

    /**
     * Same mapping as getAnalyticsKey, except the fallback is the toolbar title. readIntent binds
     * the toolbar before calling this, so the title is the bound theme's name.
     */
    public final String getAnalyticsName() {
        String str = this.source;
        int hashCode = str.hashCode();
        if (hashCode == -1240639087) {
            if (str.equals(VALUE_MORE_KEYBOARD)) {
                return this.target;
            }
            return getBinding().toolBar.getThemeName();
        } else if (hashCode != 99476) {
            if (hashCode != 503739367 || !str.equals(VALUE_KEYBOARD)) {
                return getBinding().toolBar.getThemeName();
            }
            return VALUE_KEYBOARD;
        } else if (!str.equals(VALUE_DIY_THEME)) {
            return getBinding().toolBar.getThemeName();
        } else {
            return VALUE_DIY_THEME;
        }
    }

    /**
     * The first call creates the ViewModel through viewModelLazy; later calls return the same
     * instance.
     */
    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModelLazy.getValue();
    }

    /**
     * True only for types 1 and 3; readIntent, onPause and onResume touch the KeyboardContainer
     * preview only in that case.
     */
    public final boolean isKeyboardTryout() {
        int type = this.tryoutType;
        if (type != 1 && type != TYPE_KEYBOARD_SHARE) {
            return false;
        }
        return true;
    }

    /**
     * Hides both the preview frame and the activate label, then queues showPreviewRunnable on the
     * try-out field to run after 200 ms. ensurePreviewVisible and onPostResume call it when the
     * keyboard could not be shown.
     */
    public final void showActivateButton() {
        FrameLayout frameLayout = getBinding().flPreview;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flPreview");
        frameLayout.setVisibility(View.GONE);
        AppCompatTextView appCompatTextView = getBinding().tvActivate;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvActivate");
        appCompatTextView.setVisibility(View.GONE);
        getBinding().etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    /**
     * Looks up the requested package in this order: online, downloaded, the first ThemeInfo with
     * an equal package, fallback. Unlike the toolbar lookup, it scans getThemeInfoList instead of
     * calling findThemeItem. A hit is applied and themeApplied becomes true; no hit sets false
     * without applying anything.
     */
    public final void checkThemeInstalled() {
        TryoutViewModel viewModel = getViewModel();
        String str = this.packageName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "packageName");
        ThemeItem themeItem = KeyboardSettings.SettingsHolder.INSTANCE.findOnlineTheme(str);
        if (themeItem == null) {
            themeItem = KeyboardSettings.SettingsHolder.INSTANCE.findDownloadedTheme(str);
        }
        if (themeItem == null) {
            Iterator it = KeyboardSettings.SettingsHolder.INSTANCE.getThemeInfoList().iterator();
            while (true) {
                if (it.hasNext()) {
                    ThemeInfo themeInfo = (ThemeInfo) it.next();
                    // areEqual accepts a null packageName on an entry, which simply does not
                    // match.
                    if (Intrinsics.areEqual(themeInfo.packageName, str)) {
                        themeItem = themeInfo;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (themeItem == null) {
            themeItem = KeyboardSettings.SettingsHolder.INSTANCE.findFallbackTheme(str);
        }
        if (themeItem == null) {
            viewModel.themeApplied.setValue(Boolean.FALSE);
            return;
        }
        KeyboardSettings.SettingsHolder.INSTANCE.applyTheme(themeItem);
        viewModel.themeApplied.setValue(Boolean.TRUE);
    }

    public final void ensurePreviewVisible() {
        // If showKeyboard reports failure, the screen switches to showActivateButton; on success
        // nothing else is done.
        if (!InputMethodHelper.showKeyboard(this, getBinding().etKeyboardTry)) {
            showActivateButton();
        }
    }

    /**
     * With a null theme none of IntentFactory's instanceof checks match, so this yields type 15
     * with an empty package and an empty source.
     */
    public static final Intent createIntent(Context context) {
        return intentFactory.createIntent(context, "", null);
    }

    @Override
    public final String getPageName() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public final ActivityTryoutKeyboardBinding createBinding() {
        // Inflated without a parent; the caller receives the root through the returned binding.
        View inflate = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity,
                null, false);
        // i10 is updated before each lookup so that, when one returns null, it holds the id the
        // exception reports. The lookups run in a fixed order, and the first missing view ends the
        // chain.
        int i10 = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardPreviewView =
                (KeyboardPreviewView) ViewBindings.findChildViewById(inflate,
                        R.id.KeyboardContainer);
        if (keyboardPreviewView != null) {
            i10 = R.id.adContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate,
                    R.id.adContainer);
            if (frameLayout != null) {
                i10 = R.id.bgIV;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.
                        findChildViewById(inflate, R.id.bgIV);
                if (appCompatImageView != null) {
                    i10 = R.id.et_keyboard_try;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate,
                            R.id.et_keyboard_try);
                    if (appCompatEditText != null) {
                        i10 = R.id.flActivate;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.
                                findChildViewById(inflate, R.id.flActivate);
                        if (frameLayout2 != null) {
                            i10 = R.id.flPreview;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.
                                    findChildViewById(inflate, R.id.flPreview);
                            if (frameLayout3 != null) {
                                i10 = R.id.inputView;
                                View findChildViewById =
                                        ViewBindings.findChildViewById(inflate, R.id.inputView);
                                if (findChildViewById != null) {
                                    i10 = R.id.ivEmojiAction;
                                    AppCompatImageView appCompatImageView2 =
                                            (AppCompatImageView) ViewBindings.findChildViewById(inflate,
                                                    R.id.ivEmojiAction);
                                    if (appCompatImageView2 != null) {
                                        i10 = R.id.keyPopupTV;
                                        TextView textView =
                                                (TextView) ViewBindings.findChildViewById(inflate,
                                                        R.id.keyPopupTV);
                                        if (textView != null) {
                                            i10 = R.id.keyboardBackgroundIV;
                                            ImageView imageView =
                                                    (ImageView) ViewBindings.findChildViewById(inflate,
                                                            R.id.keyboardBackgroundIV);
                                            if (imageView != null) {
                                                i10 = R.id.keyboardParent;
                                                ConstraintLayout constraintLayout =
                                                        (ConstraintLayout) ViewBindings.findChildViewById(
                                                                inflate,
                                                                R.id.keyboardParent);
                                                if (constraintLayout != null) {
                                                    i10 = R.id.keyboardView;
                                                    KeyboardView keyboardView =
                                                            (KeyboardView) ViewBindings.findChildViewById(
                                                                    inflate,
                                                                    R.id.keyboardView);
                                                    if (keyboardView != null) {
                                                        i10 = R.id.moreOptionIV;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.moreOptionIV);
                                                        if (imageView2 != null) {
                                                            i10 = R.id.recyclerList;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerList);
                                                            if (recyclerView != null) {
                                                                // The root itself is cast to ConstraintLayout and
                                                                // passed to the binding in two positions.
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                i10 = R.id.stickerIV;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.stickerIV);
                                                                if (imageView3 != null) {
                                                                    i10 = R.id.stripeView;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.stripeView);
                                                                    if (frameLayout4 != null) {
                                                                        i10 = R.id.toolBar;
                                                                        TryToolBarLayout tryToolBarLayout = (TryToolBarLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar);
                                                                        if (tryToolBarLayout != null) {
                                                                            i10 = R.id.tvActivate;
                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvActivate);
                                                                            if (appCompatTextView != null) {
                                                                                return new ActivityTryoutKeyboardBinding(constraintLayout2, keyboardPreviewView, frameLayout, appCompatImageView, appCompatEditText, frameLayout2, frameLayout3, findChildViewById, recyclerView, constraintLayout2, frameLayout4, tryToolBarLayout, appCompatTextView);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the last id tried into a
        // readable resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntent() {
        Intent intent = getIntent();
        // A null intent leaves the constructor defaults. Each missing string extra is stored as an
        // empty string, so later length and equals checks never meet null.
        if (intent != null) {
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageNameExtra = intent.getStringExtra("key_package_name");
            this.packageName = packageNameExtra == null ? "" : packageNameExtra;
            String sourceExtra = intent.getStringExtra("key_source");
            this.source = sourceExtra == null ? "" : sourceExtra;
            String targetExtra = intent.getStringExtra("key_target");
            this.target = targetExtra != null ? targetExtra : "";
        }
        if (isKeyboardTryout()) {
            // Only keyboard tryouts load the package into the preview; onPause and onResume use
            // the same check.
            getBinding().KeyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = getBinding().recyclerList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.themeAdapter);
        // The block runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TryoutLaunchBlock(this, null));
        // Bound before the analytics event at the end, so getAnalyticsName can fall back to the
        // theme name shown here.
        getBinding().toolBar.bindThemePackage(this.packageName);
        // An empty package always tries to show the keyboard. With a package and permission
        // granted, nothing runs here. Without permission, a theme not yet applied goes through
        // checkThemeInstalled, and an already applied one tries to show the keyboard.
        if (this.packageName.length() != 0) {
            boolean granted = PermissionChecker.isGranted(this);
            boolean applied = KeyboardSettings.SettingsHolder.INSTANCE.isThemeApplied(this.packageName);
            if (!granted) {
                if (!applied) {
                    checkThemeInstalled();
                } else {
                    ensurePreviewVisible();
                }
            }
        } else {
            ensurePreviewVisible();
        }
        TryToolBarLayout tryToolBarLayout = getBinding().toolBar;
        // Back on the toolbar hides the soft keyboard before finish, which in turn may show the
        // apply ad.
        Function0<Unit> backListener = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                InputMethodHelper.hideKeyboard(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        };
        tryToolBarLayout.setNavigationListener(backListener);
        getBinding().tvActivate.setOnClickListener(new DispatchClickListener(this, 8));
        AppEventLogger.EventParams extra;
        String category;
        String action;
        // Type 15 logs a fixed activity-layout event with only the base params. Every other type
        // logs the theme_apply_page show event with name, key, launch count (n, as a string) and
        // source.
        if (this.tryoutType == TYPE_TRYOUT_ACTIVITY) {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            extra = AppEventLogger.newParams(context);
            category = "check_out_activity_layout";
            action = "check_out_activity_layout_kb_open";
        } else {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            extra = AppEventLogger.newParams(context);
            extra.put("name", getAnalyticsName());
            extra.put("key", getAnalyticsKey());
            extra.put("n", String.valueOf(AppStatus.getLaunchCount(this)));
            extra.put("source", this.source);
            category = "theme_apply_page";
            action = "show";
        }
        AppEventLogger.report(App.getContext(), category, action, extra);
    }

    @Override
    public final void bindViews() {
        TryoutViewModel viewModel = getViewModel();
        PermissionChecker.isGranted(this);
        Objects.requireNonNull(viewModel);
        // Capacity 2 is only a sizing hint; one item is added here.
        ArrayList<Multiple> items = new ArrayList<>(2);
        // The title item is stamped with the current time in 24-hour HH:mm in the default locale,
        // so a launch at 9:05 pm gives 21:05.
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentTime, "currentTime");
        items.add(new TryoutKeyboardTitle(0, currentTime));
        viewModel.itemList.setValue(items);
        // Kept in a field so onDestroy can remove its global layout listener. If bindViews never
        // ran, the field stays null.
        KeyboardLayoutHelper helper = this.layoutHelper =
                new KeyboardLayoutHelper(getBinding().rootLayout, DisplayUtils.getNavigationBarHeight(this));
        // The rate-prompt listener stays on the helper; onDestroy removes the helper's global
        // layout listener.
        helper.listeners.add(this.keyboardLayoutListener);
        // These observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        getViewModel().previewState.observe(this, new DispatchObserver(this, 10));
        getViewModel().activateState.observe(this, new IndexedObserver(this, 8));
        getViewModel().loadState.observe(this, EventObserver.INSTANCE);
        FrameLayout frameLayout = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        AdManager adManager = AdManager.INSTANCE;
        // The banner container is passed to showAd before loadAd requests the same max_banner
        // placement.
        adManager.showAd(frameLayout, "max_banner", null, this);
        adManager.loadAd(this, "max_banner", null);
    }

    @Override
    public final void onBaseInit() {
        super.onBaseInit();
        ActivityHelper.setup(this);
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        if (isKeyboardTryout()) {
            getBinding().KeyboardContainer.pause();
        }
    }

    @Override // android.app.Activity
    public final void onPostResume() {
        super.onPostResume();
        // Runs after onResume on every return. Without the permission it tries again to show the
        // keyboard and falls back to the activate button, the same path as ensurePreviewVisible.
        if (!PermissionChecker.isGranted(this)
                && !InputMethodHelper.showKeyboard(this, getBinding().etKeyboardTry)) {
            showActivateButton();
        }
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        AdManager adManager = AdManager.INSTANCE;
        // Preloads the native4 and apply placements and listens on native4; onDestroy removes that
        // listener and finish shows the apply ad.
        adManager.loadAd(this, "native4", null);
        adManager.loadAd(this, "apply", null);
        adManager.getAd("native4").addListener(this.nativeAdListener);
        if (isKeyboardTryout()) {
            getBinding().KeyboardContainer.resume();
        }
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        // The app is marked as in the foreground while this screen is started; onStop clears the
        // flag.
        AppStatus.setForeground(true);
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
        AppStatus.setForeground(false);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        TryoutAdListener listener = this.nativeAdListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Detaches the listener added in onResume; the null check covers a placement that no
        // longer returns an ad.
        Ad ad = AdManager.INSTANCE.getAd("native4");
        if (ad != null) {
            ad.removeListener(listener);
        }
        KeyboardLayoutHelper helper = this.layoutHelper;
        // A null helper means bindViews never ran, so there is no listener to remove.
        if (helper != null) {
            helper.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(helper);
        }
        // Posts a ClipboardEvent on the default EventBus to any registered subscribers, before the
        // base teardown runs.
        EventBus.getDefault().post(new ClipboardEvent(23, null));
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final void finish() {
        // Every finish, including the toolbar back path, first shows the apply ad if the manager
        // holds one.
        Ad ad = AdManager.INSTANCE.getAd("apply");
        if (ad != null) {
            ad.show(this);
        }
        super.finish();
    }

    /**
     * Builds the intents that readIntent parses. Each sets key_tryout_type and key_source, and
     * every public method except createBaseIntent also sets key_package_name.
     */
    public static final class IntentFactory {

        public final Intent createBaseIntent(Context context, int type, String source) {
            return new Intent(context, TryoutKeyboardActivity.class).
                    putExtra("key_tryout_type", type).
                    putExtra("key_source", source);
        }

        public final Intent createIntentForPackage(
                Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Type 1, a keyboard tryout.
            return createBaseIntent(context, 1, source).putExtra("key_package_name", packageName);
        }

        public final Intent createIntentForOnline(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Type 3, which isKeyboardTryout also treats as a keyboard tryout.
            return new Intent(context, TryoutKeyboardActivity.class).
                    putExtra("key_tryout_type", TryoutKeyboardActivity.TYPE_KEYBOARD_SHARE).
                    putExtra("key_package_name", packageName).
                    putExtra("key_source", source);
        }

        public final Intent createIntent(Context context, String source, ThemeItem themeItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The instanceof checks run in this order, so an item matching more than one type
            // takes the first branch. ThemeInfo gives 4, OnlineTheme 1, DownloadedTheme 3 and
            // LocalTheme 5; anything else, including null, gives 15 with an empty package.
            if (themeItem instanceof ThemeInfo) {
                return createBaseIntent(context, TryoutKeyboardActivity.TYPE_DIY_THEME, source).putExtra("key_package_name", ((ThemeInfo) themeItem).packageName);
            }
            if (themeItem instanceof OnlineTheme) {
                String packageName = ((OnlineTheme) themeItem).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return createIntentForPackage(context, packageName, source);
            } else if (themeItem instanceof DownloadedTheme) {
                String packageName = ((DownloadedTheme) themeItem).packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return createIntentForOnline(context, packageName, source);
            } else if (themeItem instanceof LocalTheme) {
                return createBaseIntent(context, TryoutKeyboardActivity.TYPE_THEME_LIST, source).putExtra("key_package_name", ((LocalTheme) themeItem).packageName);
            } else {
                // The empty package makes readIntent skip the permission checks and go straight to
                // ensurePreviewVisible.
                Intent intent = new Intent(context, TryoutKeyboardActivity.class).
                        putExtra("key_tryout_type", TryoutKeyboardActivity.TYPE_TRYOUT_ACTIVITY).
                        putExtra("key_package_name", "").
                        putExtra("key_source", source);
                Intrinsics.checkNotNullExpressionValue(intent, "{\n                    va\u2026source)\n                }");
                return intent;
            }
        }
    }
}
