/*
 * Resolves a tab page's view model store lazily from its owner provider, so each page fragment
 * keeps view models of its own.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * A tab page view model's store: its owner's.
 */
public final class ThemeStoreProvider implements Function0<ViewModelStore> {

    public final ThemeOwnerProvider owner;

    public ThemeStoreProvider(ThemeOwnerProvider owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
