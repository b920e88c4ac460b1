/*
 * Wraps the activity as a Kotlin no-argument function yielding its default ViewModel factory; the
 * lookup happens on each invoke, not when this object is built.
 */
package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The tryout view model's factory: the activity's default one.
 */
public final class TryoutViewModelFactoryProducer implements Function0<ViewModelProvider.Factory> {

    public final TryoutKeyboardActivity activity;

    public TryoutViewModelFactoryProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
