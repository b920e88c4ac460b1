package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bralerix.data.model.dataset.HomeTab;

import kotlin.jvm.functions.Function1;

/**
 * Makes the page of a home tab: its theme list by the tab's request key.
 */
public final class HomeTabProvider implements Function1<HomeTab, Fragment> {

    public static final HomeTabProvider INSTANCE = new HomeTabProvider();

    @Override
    public Fragment invoke(HomeTab tab) {
        Bundle arguments = new Bundle();
        arguments.putString("request_api_key", tab.key);
        arguments.putString("tab_name", tab.name);
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
