package com.chartboost.sdk.impl;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.HomeFragment;

/**
 * Names each home tab after its page (the app's own class, not part of any SDK).
 */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {

    public final HomeFragment fragment;

    public v3_2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(fragment.homePagerAdapter.tabs.get(position).name);
    }
}
