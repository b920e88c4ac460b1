/*
 * Gathers the views of a home screen under a coordinator root: an app bar, a tab strip, a
 * ViewPager2, a KeyboardPreviewView, a RippleTextView, a StatusPageView, three image views and two
 * frames, each set once by the constructor. The binding only holds references; any wiring of tabs
 * to pages belongs to its caller.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout fragment_keyboard_home.
 */
public final class HomeBinding implements ViewBinding {

    /**
     * Private; callers reach it only through getRoot, typed as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final KeyboardPreviewView KeyboardContainer;

    public final AppBarLayout appActionBar;

    public final AppCompatImageView appMore;

    public final RippleTextView applyV;

    public final AppCompatImageView bgIV;

    public final StatusPageView statusView;

    public final AppCompatImageView diyFloatAction;

    public final FrameLayout stripeView;

    public final TabLayout tabLayout;

    public final FrameLayout toolBar;

    public final ViewPager2 viewPager2;

    /**
     * Three AppCompatImageView parameters (appMore, bgIV, diyFloatAction) and two FrameLayout ones
     * (stripeView, toolBar) share types, so the compiler cannot catch them passed out of order.
     */
    public HomeBinding(CoordinatorLayout rootView, KeyboardPreviewView KeyboardContainer,
            AppBarLayout appActionBar, AppCompatImageView appMore, RippleTextView applyV,
            AppCompatImageView bgIV, StatusPageView statusView, AppCompatImageView diyFloatAction,
            FrameLayout stripeView, TabLayout tabLayout, FrameLayout toolBar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.KeyboardContainer = KeyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.statusView = statusView;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
