package util;

import android.util.Log;

/**
 * Reports caught failures; they go to the log.
 */
public final class CrashReporter {
    public static void report(Throwable throwable) {
        Log.e("CrashReporter", String.valueOf(throwable.getMessage()), throwable);
    }
}
