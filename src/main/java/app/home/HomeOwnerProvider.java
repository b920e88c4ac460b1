/*
 * Returns the fragment itself as the view model owner, so the home view model is scoped to that
 * fragment. HomeStoreProvider takes its store from here.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The home view model's owner: the fragment itself.
 */
public final class HomeOwnerProvider implements Function0<ViewModelStoreOwner> {

    public final HomeFragment fragment;

    public HomeOwnerProvider(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
