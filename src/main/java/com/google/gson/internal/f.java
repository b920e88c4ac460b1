package com.google.gson.internal;

import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.plugin.manager.App;

import state.KeyboardState;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The app's own view, coroutine and analytics shortcuts (not part of Gson).
 */
public final class f {

    /** The analytics tracker. */
    public static final f j = new f();

    /** Hides the view. */
    public static void I(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void g0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Launches the block in the scope; a null context means the scope's own. */
    public static void R(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    /** Whether the keyboard floats. */
    public static boolean O() {
        return KeyboardState.getInstance().isFloating();
    }

    public void v(String category, String action, AppEventLogger.EventParams params) {
        AppEventLogger.report(App.getContext(), category, action, params);
    }
}
