/*
 * A coroutine body that, when invoked, asks the detail view model to load the theme for the stored
 * key and finishes with Unit. The item and continuation passed to the constructor are not kept.
 */
package themedetail;

import com.bralerix.model.app.Item;

import app.theme.download.ThemeDetailViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the detail screen's theme by its key.
 */
public final class LoadThemeBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ThemeDetailViewModel viewModel;

    public final String key;

    public LoadThemeBlock(ThemeDetailViewModel viewModel, String key, Item item, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.loadTheme(key);
        return Unit.INSTANCE;
    }
}
