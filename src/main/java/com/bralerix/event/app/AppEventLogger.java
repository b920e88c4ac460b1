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

    /** A report whose one parameter is the kind of thing acted on, such as "item". */
    public static void logEvent(Context context, String category, String action, String kind) {
        EventParams params = new EventParams();
        params.put("kind", kind);
        report(context, category, action, params);
    }

    public static void reportEvent(String category, String action, String kind, Object extra, Object options) {
        logEvent(null, category, action, kind);
    }

    public static void logClick(String source, String type, String action, Object extra) {
        EventParams params = new EventParams();
        params.put("source", source);
        report(null, type, action, params);
    }

    public static void logAction(String category, String action, String kind, Object extra, Object options) {
        logEvent(null, category, action, kind);
    }

    public static void report(Context context, String category, String action, EventParams params) {
        Log.i(TAG, category + "/" + action + " " + (params == null ? "{}" : params));
    }
}
