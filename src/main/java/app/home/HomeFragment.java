/*
 * Hosts the keyboard home screen: a keyboard preview, an apply button, and a collapsing app bar
 * above a tabbed ViewPager2. createBinding inflates and checks the layout. setupListeners wires
 * the apply and preview clicks to applyOrPreview, wires the status view's retry, observes the view
 * model and starts the first load. setupContent sets up the toolbar buttons, app-bar colors,
 * background image and the pager/tab pairing. applyOrPreview sends the user either to keyboard
 * setup, whose result comes back through settingsLauncher, or to the tryout screen, and logs which
 * button was pressed.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.exoplayer2.ui.m_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import java.util.Objects;

import actions.ActionClickListener;
import adapter.HomePagerAdapter;
import com.bralerix.event.app.AppEventLogger;
import background.Backgrounds;
import base.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import databinding.HomeBinding;
import ext.AppExtensions;
import bundle.BundleUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import permission.PermissionChecker;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import listeners.FunctionClickListener;
import observers.DataObserver;
import app.observers.LiveDataObserver;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tabs.TabColorListener;
import tabs.TabColors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragment extends BindingFragment {
    public final m_2 tabSelectedListener;
    /**
     * Null until setupContent loads it from the current context.
     */
    public Drawable expandedTabBackground;
    @ColorInt
    public int expandedBgColor;
    @ColorInt
    public int neonBgColor;
    /**
     * Null until setupContent creates it; later reads go through the uninitialized-property check
     * instead of a plain null check.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Created in the constructor because activity-result launchers must be registered while the
     * fragment is being initialized, not after it is started; results are handled by
     * HomeResultCallback.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * The view model is built on the first getViewModel call, not at construction, through a store
     * provider that wraps an owner provider holding this fragment.
     */
    public final Lazy viewModelLazy;

    public HomePagerAdapter homePagerAdapter;
    public int tabIndex;

    public static final Companion companion = new Companion();

    public HomeFragment() {
        // Uses the plain start-activity contract, so any Intent can be launched and the callback
        // receives the raw ActivityResult.
        ActivityResultLauncher<Intent> launcher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026oDetail()\n        }\n    }");
        this.settingsLauncher = launcher;
        // The trailing null leaves the factory to the lazy helper's default.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new HomeStoreProvider(new HomeOwnerProvider(this)), null);
        this.tabSelectedListener = new m_2(this, 4);
    }

    /**
     * The first call creates the view model, so callers must run while the fragment can supply its
     * view-model store, normally after it is attached.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The package name is passed through as the tryout's package, with null replaced by an empty
     * string, and "keyboard" as the source.
     */
    public final void openTryout() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        String packageName = requireContext().getPackageName();
        startActivity(intentFactory.createIntentForPackage(fragmentActivity, packageName == null ? "" : packageName, "keyboard"));
    }

    // Binds the layout's views; throws if a required view is missing.
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_keyboard_home, viewGroup, false);
        // i3 always holds the ID of the view being looked up, so when a lookup fails the exception
        // at the end names exactly that view.
        int i3 = R.id.KeyboardContainer;
        // Each view must exist before the next one is checked; the first missing one ends the
        // chain and falls through to the throw.
        KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(inflate, i3);
        if (keyboardPreviewView != null) {
            i3 = R.id.appActionBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, i3);
            if (appBarLayout != null) {
                i3 = R.id.app_more;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i3);
                if (appCompatImageView != null) {
                    i3 = R.id.applyV;
                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(inflate, i3);
                    if (rippleTextView != null) {
                        i3 = R.id.bgIV;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i3);
                        if (appCompatImageView2 != null) {
                            i3 = R.id.categoryStatusView;
                            StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(inflate, i3);
                            if (statusPageView != null) {
                                i3 = R.id.collapsingToolBar;
                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, i3);
                                if (collapsingToolbarLayout != null) {
                                    i3 = R.id.diyFloatAction;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i3);
                                    if (appCompatImageView3 != null) {
                                        i3 = R.id.keyPopupTV;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i3);
                                        if (textView != null) {
                                            i3 = R.id.keyboardBackgroundIV;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i3);
                                            if (imageView != null) {
                                                i3 = R.id.keyboardView;
                                                KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(inflate, i3);
                                                if (keyboardView != null) {
                                                    i3 = R.id.moreOptionIV;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i3);
                                                    if (imageView2 != null) {
                                                        i3 = R.id.splash_install_view;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i3);
                                                        if (relativeLayout != null) {
                                                            i3 = R.id.stickerIV;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i3);
                                                            if (imageView3 != null) {
                                                                i3 = R.id.stripeView;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i3);
                                                                if (frameLayout != null) {
                                                                    i3 = R.id.tabLayout;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i3);
                                                                    if (tabLayout != null) {
                                                                        i3 = R.id.toolBar;
                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i3);
                                                                        if (frameLayout2 != null) {
                                                                            i3 = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i3);
                                                                            if (viewPager2 != null) {
                                                                                // The inflated root must be a CoordinatorLayout for
                                                                                // this cast to succeed.
                                                                                return new HomeBinding((CoordinatorLayout) inflate, keyboardPreviewView, appBarLayout, appCompatImageView, rippleTextView, appCompatImageView2, statusPageView, appCompatImageView3, frameLayout, tabLayout, frameLayout2, viewPager2);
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
        // Reached only when some lookup returned null; getResourceName turns the ID still held in
        // i3 into a readable name for the error.
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        HomeBinding homeBinding = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding);
        KeyboardPreviewView keyboardPreviewView = homeBinding.KeyboardContainer;
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        // The preview is given this app's own package name.
        keyboardPreviewView.set(packageName);
        HomeBinding homeBinding2 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding2);
        RippleTextView rippleTextView = homeBinding2.applyV;
        Intrinsics.checkNotNullExpressionValue(rippleTextView, "binding.applyV");
        // The apply button and the preview area share applyOrPreview; the boolean only changes
        // which event name is logged.
        final class ApplyClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                applyOrPreview(HomeFragment.this, true);
                return Unit.INSTANCE;
            }

            public ApplyClickListener() {
                super(1);
            }
        }

        // FunctionClickListener adapts the one-argument Kotlin function to a View click listener.
        rippleTextView.setOnClickListener(new FunctionClickListener(new ApplyClickListener()));
        HomeBinding homeBinding3 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding3);
        KeyboardPreviewView keyboardPreviewView2 = homeBinding3.KeyboardContainer;
        Intrinsics.checkNotNullExpressionValue(keyboardPreviewView2, "binding.KeyboardContainer");
        final class PreviewClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                applyOrPreview(HomeFragment.this, false);
                return Unit.INSTANCE;
            }

            public PreviewClickListener() {
                super(1);
            }
        }

        keyboardPreviewView2.setOnClickListener(new FunctionClickListener(new PreviewClickListener()));
        HomeBinding homeBinding4 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding4);
        // Retry starts the same load coroutine as the initial load at the end of this method.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                HomeViewModel viewModel = HomeFragment.this.getViewModel();
                Objects.requireNonNull(viewModel);
                // Launched in viewModelScope, so the load is cancelled when the view model is
                // cleared, not when this view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLoadAction(viewModel, null));
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }

        homeBinding4.statusView.setRetryListener(new RetryAction());
        // Both observers use the fragment itself as lifecycle owner, so they stay registered for
        // the fragment's lifetime rather than the view's.
        getViewModel().stateData.observe(this, new LiveDataObserver(this, 3));
        getViewModel().resultData.observe(this, new DataObserver(this, 4));
        HomeViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Each call to setupListeners starts another load, so a recreated view triggers a fresh
        // fetch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLoadAction(viewModel, null));
    }

    @Override
    public final void setupContent() {
        HomeBinding homeBinding = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding);
        homeBinding.appMore.setOnClickListener(new com.google.android.exoplayer2.ui.h_2(this, 4));
        HomeBinding homeBinding2 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding2);
        homeBinding2.diyFloatAction.setOnClickListener(new ActionClickListener(this, 7));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // These three values come from the current context, so the theme and configuration in
        // effect when the view is set up decide them.
        this.expandedTabBackground = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedBgColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        this.neonBgColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);
        HomeBinding homeBinding3 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding3);
        // TabScrollListener gets this fragment and is told each time the app bar's vertical offset
        // changes as it collapses or expands.
        homeBinding3.appActionBar.addOnOffsetChangedListener(new TabScrollListener(this));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        HomeBinding homeBinding4 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding4);
        AppCompatImageView appCompatImageView = homeBinding4.bgIV;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.bgIV");
        Backgrounds.apply(requireActivity, appCompatImageView);
        // The adapter is rebuilt on every setupContent call with this fragment as host and
        // HomeTabProvider as its tab source.
        this.homePagerAdapter = new HomePagerAdapter(this, HomeTabProvider.INSTANCE);
        HomeBinding homeBinding5 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding5);
        ViewPager2 viewPager2 = homeBinding5.viewPager2;
        HomePagerAdapter tabProvider = this.homePagerAdapter;
        // The field was assigned just above, so the throwing branch below is not reached in this
        // flow.
        if (tabProvider != null) {
            // The adapter must be set before the mediator is attached; TabLayoutMediator.attach
            // throws if the ViewPager2 has no adapter.
            viewPager2.setAdapter(tabProvider);
            HomeBinding homeBinding6 = (HomeBinding) this.binding;
            Intrinsics.checkNotNull(homeBinding6);
            TabLayout tabLayout = homeBinding6.tabLayout;
            HomeBinding homeBinding7 = (HomeBinding) this.binding;
            Intrinsics.checkNotNull(homeBinding7);
            ViewPager2 viewPager22 = homeBinding7.viewPager2;
            // TabTitleStrategy configures each tab as the mediator creates one per adapter page.
            TabTitleStrategy tabConfigStrategy = new TabTitleStrategy(this);
            this.tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager22, tabConfigStrategy);
            HomeBinding homeBinding8 = (HomeBinding) this.binding;
            Intrinsics.checkNotNull(homeBinding8);
            TabLayout tabLayout2 = homeBinding8.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabLayout");
            // The color pair from TabColors goes to a listener registered on the same TabLayout
            // for tab-selection changes.
            Pair<Integer, Integer> colors = TabColors.colors();
            TabColorListener tabColorListener = new TabColorListener(tabLayout2, colors);
            HomeBinding homeBinding9 = (HomeBinding) this.binding;
            Intrinsics.checkNotNull(homeBinding9);
            homeBinding9.tabLayout.addOnTabSelectedListener(tabColorListener);
            TabLayoutMediator mediator = this.tabLayoutMediator;
            if (mediator != null) {
                // Attaching builds the tabs from the adapter's pages and keeps tab selection and
                // pager position in step from then on.
                mediator.attach();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
                // Unreachable in practice: the throw call above never returns, and this line only
                // satisfies the compiler.
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
            throw null;
        }
    }

    @Override
    public final void onVisibleChanged(boolean visible) {
        if (visible) {
            HomeBinding homeBinding = (HomeBinding) this.binding;
            Intrinsics.checkNotNull(homeBinding);
            homeBinding.KeyboardContainer.resume();
            return;
        }
        HomeBinding homeBinding2 = (HomeBinding) this.binding;
        Intrinsics.checkNotNull(homeBinding2);
        homeBinding2.KeyboardContainer.pause();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    // LoadState to the branches of LiveDataObserver kind 3: 1 loading, 2 error, 0 nothing.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$load$LoadState = {1, 2, 0};
    }

    // Starts keyboard setup when it is still needed, otherwise opens the tryout screen, then reports the click.
    public static final void applyOrPreview(HomeFragment homeFragment, boolean apply) {
        String str;
        if (PermissionChecker.needsKeyboardSetup(homeFragment.requireActivity())) {
            // The setup intent carries a bundle built by BundleUtils, and it is launched through
            // settingsLauncher so the result returns to HomeResultCallback.
            Bundle bundle = BundleUtils.createSetupBundle();
            SetupKeyboardActivity.IntentFactory intentFactory = SetupKeyboardActivity.intentFactory;
            FragmentActivity fragmentActivity = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            Intent intent = intentFactory.newIntent(fragmentActivity, bundle);
            AppExtensions.launch(homeFragment.settingsLauncher, intent);
        } else {
            homeFragment.openTryout();
        }
        if (apply) {
            str = "apply_click";
        } else {
            str = "preview_click";
        }
        Context context = homeFragment.getContext();
        Context requiredContext = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        // getContext may be null while requireContext throws instead; both are read here, and the
        // required one supplies the default event parameters.
        AppEventLogger.report(context, "keyboard_page", str, AppEventLogger.newParams(requiredContext));
    }
}
