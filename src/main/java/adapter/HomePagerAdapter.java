/*
 * Backs a ViewPager2 of home tab pages. The page count is the size of the public tabs list, and
 * each page's fragment is made by the provider function from the tab at that position.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The pages of the home tabs, made by the tab provider.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {

    /**
     * Filled by the caller. Both the count and each page come from this one list, so pages stay in
     * step with it.
     */
    public final List<HomeTab> tabs = new ArrayList<>();

    private final Function1<HomeTab, Fragment> tabProvider;

    public HomePagerAdapter(Fragment fragment, Function1<HomeTab, Fragment> tabProvider) {
        super(fragment);
        this.tabProvider = tabProvider;
    }

    @Override
    public Fragment createFragment(int position) {
        return tabProvider.invoke(tabs.get(position));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
