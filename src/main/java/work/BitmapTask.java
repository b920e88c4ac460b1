package work;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.wallpaper.SetAsFragment;

import java.io.IOException;

/**
 * The app's own bitmap work, run off the main thread; the case picks what it does for its host.
 */
public final class BitmapTask implements Runnable {

    public final Object host;

    public final Bitmap bitmap;

    public final Integer setAsType;

    public final int type;

    public BitmapTask(Object host, Bitmap bitmap, Integer setAsType, int type) {
        this.host = host;
        this.bitmap = bitmap;
        this.setAsType = setAsType;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                // Sets the bitmap as the wallpaper of the home screen (1), the lock screen (2) or both
                // (null), then tells the fragment's listener on the main thread.
                SetAsFragment fragment = (SetAsFragment) host;
                int which = setAsType != null ? setAsType : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                try {
                    WallpaperManager.getInstance(fragment.requireContext()).setBitmap(bitmap, null, true, which);
                } catch (IOException e) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (fragment.isAdded() && fragment.listener != null) {
                        fragment.listener.onSetAs(setAsType);
                    }
                });
                break;
        }
    }
}
