/*
 * Downloads a theme pack over HTTP on a background thread and reports it by local broadcast.
 * startDownload puts the url and package name into the start intent; onStartCommand derives the
 * target file, runs download on a new thread, sends each progress step as ACTION_PROGRESS and
 * finally one ACTION_STATUS before stopping itself for that start. download is static, so other
 * callers use it with their own listener.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.util.Consumer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a theme pack to files/themes/<package>.pack and reports progress and the outcome by
 * local broadcast, with the pack's url in each.
 */
public final class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final int STATUS_DONE = 1;
    // A failed download asks for the tip ("show_tip").
    public static final int STATUS_FAILED = 3;

    public static void startDownload(Context context, String themeName, String url, String packageName) {
        Intent intent = new Intent(context, PackThemeDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("package_name", packageName);
        context.startService(intent);
    }

    /** Where the pack of the theme package is saved. */
    public static File packFile(Context context, String packageName) {
        return new File(context.getFilesDir(), "themes/" + packageName + ".pack");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These extras are read under the same keys startDownload writes.
        String url = intent.getStringExtra("url");
        File pack = packFile(this, intent.getStringExtra("package_name"));
        // Network work is kept off the main thread, where onStartCommand runs.
        new Thread(() -> {
            boolean done = download(url, pack, progress -> {
                Intent changed = new Intent(ACTION_PROGRESS);
                changed.putExtra("url", url);
                changed.putExtra("progress", progress);
                LocalBroadcastManager.getInstance(this).sendBroadcast(changed);
            });
            Intent status = new Intent(ACTION_STATUS);
            status.putExtra("url", url);
            // One status per start; show_tip is true exactly when the download failed.
            status.putExtra("status", done ? STATUS_DONE : STATUS_FAILED);
            status.putExtra("show_tip", !done);
            LocalBroadcastManager.getInstance(this).sendBroadcast(status);
            // stopSelf with this startId stops the service only if no later start has arrived, so
            // a newer download is not cut short.
            stopSelf(startId);
        }).start();
        // The system does not restart the service after killing it, so an unfinished download is
        // not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Each new progress (0 to 100) goes to the listener; the sound screen downloads its packs this way
     * too.
     */
    public static boolean download(String url, File pack, Consumer<Integer> listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any answer other than 200 counts as failure, and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // The length is -1 when the server does not send it.
            int total = connection.getContentLength();
            pack.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(pack)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // For 200 of 400 bytes read, 200*100/400 gives 50; read is a long, so the
                    // product does not overflow; with no known length progress stays 0.
                    int progress = total > 0 ? (int) (read * 100 / total) : 0;
                    // The listener hears each percentage once rather than once per 8 KB chunk.
                    if (progress != last) {
                        last = progress;
                        listener.accept(progress);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
