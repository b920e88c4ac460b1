/*
 * A Kotlin no-argument function returning the held activity's ViewModelStore when invoked, so the
 * view models it supplies share that activity's scope.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The tryout view model's store: the activity's own.
 */
public final class TryoutViewModelStoreProducer implements Function0<ViewModelStore> {

    public final TryoutKeyboardActivity activity;

    public TryoutViewModelStoreProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
