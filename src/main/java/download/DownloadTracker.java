/*
 * Singleton created eagerly in a static field; onDownloadStarted writes one info line with the
 * package name to the Android log and keeps no state, so two calls give two lines.
 */
package download;

import android.util.Log;

/**
 * Logs the theme pack downloads started.
 */
public final class DownloadTracker {

    private static final DownloadTracker INSTANCE = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    public void onDownloadStarted(String packageName) {
        Log.i("DownloadTracker", "download started: " + packageName);
    }
}
