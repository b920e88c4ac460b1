package com.google.gson.internal;

import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.plugin.manager.App;

import state.KeyboardState;


/**
 * The app's own view and analytics shortcuts (not part of Gson).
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

    /** Whether the keyboard floats. */
    public static boolean O() {
        return KeyboardState.getInstance().isFloating();
    }

    public void v(String category, String action, AppEventLogger.EventParams params) {
        AppEventLogger.report(App.getContext(), category, action, params);
    }
}
