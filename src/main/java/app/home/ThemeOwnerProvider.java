package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * A tab page view model's owner: the fragment itself.
 */
public final class ThemeOwnerProvider implements Function0<ViewModelStoreOwner> {

    public final ThemeListFragment fragment;

    public ThemeOwnerProvider(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
