/*
 * Resolves the home view model's store lazily. Each call asks the owner provider for the fragment
 * and returns that fragment's current ViewModelStore.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The home view model's store: its owner's.
 */
public final class HomeStoreProvider implements Function0<ViewModelStore> {

    public final HomeOwnerProvider owner;

    public HomeStoreProvider(HomeOwnerProvider owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
