/*
 * Titles each tab by position from the home pager adapter's tab list. Tab names therefore match
 * the pages the adapter builds from that same list.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each home tab after its page.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final HomeFragment fragment;

    public TabTitleStrategy(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(fragment.homePagerAdapter.tabs.get(position).name);
    }
}
