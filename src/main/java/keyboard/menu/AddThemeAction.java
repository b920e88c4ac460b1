package keyboard.menu;

import app.home.HomeActivity;
import utils.ServiceUtils;

/**
 * The my-themes row's "add" card: a task whose case picks what it does for its host.
 */
public final class AddThemeAction implements Runnable {

    public final Object host;

    public final int type;

    public AddThemeAction(Object host, int type) {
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
