package androidx.core.widget;

import app.home.HomeActivity;
import keyboard.menu.ThemePanel;
import utils.ServiceUtils;

/**
 * The app's own task whose case picks what it does for its host (not part of AndroidX).
 */
public final class a_2 implements Runnable {

    public final Object host;

    public final int type;

    public a_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 4: {
                // The my-themes row's "add" card: the app, where themes are downloaded.
                ThemePanel.reportClick((ThemePanel) host, "theme_add");
                ServiceUtils.startActivity(HomeActivity.class);
                break;
            }
        }
    }
}
