package app.home;

import android.graphics.drawable.ColorDrawable;

import com.google.android.material.appbar.AppBarLayout;

import databinding.HomeBinding;

/**
 * Recolours the home app bar and tab strip as the app bar collapses: the neon colour once it is
 * collapsed, the expanded look otherwise.
 */
public final class TabScrollListener implements AppBarLayout.OnOffsetChangedListener {

    public final HomeFragment fragment;

    private Boolean collapsed;

    public TabScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean nowCollapsed = -verticalOffset >= appBarLayout.getTotalScrollRange();
        if (Boolean.valueOf(nowCollapsed).equals(collapsed)) {
            return;
        }
        collapsed = nowCollapsed;
        HomeBinding binding = (HomeBinding) fragment.binding;
        binding.tabLayout.setBackground(nowCollapsed ? new ColorDrawable(fragment.neonBgColor) : fragment.expandedTabBackground);
        appBarLayout.setBackgroundColor(nowCollapsed ? fragment.neonBgColor : fragment.expandedBgColor);
    }
}
