package core;

import com.bralerix.ui.settings.AboutActivity;

/**
 * Runnable whose case picks what it does for its host.
 */
public final class TapResetRunnable implements Runnable {

    public final Object host;

    public final int type;

    public TapResetRunnable(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 9:
                // A pause between version taps starts the count again.
                ((AboutActivity) host).tapCount = 0;
                break;
        }
    }
}
