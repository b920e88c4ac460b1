package com.bralerix.event.app;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;

/**
 * The app's one analytics facade. Reports go to the log; there is no analytics server.
 */
public final class AppEventLogger {
    public static final String TAG = "AppEventLogger";

    /**
     * Parameters of one report, kept in the order they are put.
     */
    public static final class EventParams extends LinkedHashMap<String, String> {
    }

    /** Fresh parameters for one report. */
    public static EventParams newParams(Context context) {
        return new EventParams();
    }

    public static void log(Context context, String category, String action) {
        report(context, category, action, null);
    }

    public static void report(Context context, String category, String action, EventParams params) {
        Log.i(TAG, category + "/" + action + " " + (params == null ? "{}" : params));
    }
}
