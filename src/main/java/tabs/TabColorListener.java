package tabs;


import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/**
 * Colours the text of the selected tab with the first colour and of the others with the second.
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    public final TabLayout tabLayout;

    public final Pair<Integer, Integer> colors;

    public TabColorListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        this.tabLayout = tabLayout;
        this.colors = colors;
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
