package androidx.camera.core;

import app.home.HomeActivity;
import keyboard.menu.ThemePanel;
import utils.ServiceUtils;

/**
 * The app's own task whose case picks what it does for its host (not part of CameraX).
 */
public final class b0_2 implements Runnable {

    public final Object host;

    public final int type;

    public b0_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                // The custom row's "more" card: the app, where themes are made.
                ThemePanel.reportClick((ThemePanel) host, "theme_custom_more");
                ServiceUtils.startActivity(HomeActivity.class);
                break;
            }
        }
    }
}
