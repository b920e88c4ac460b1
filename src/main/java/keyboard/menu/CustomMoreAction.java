package keyboard.menu;

import app.home.HomeActivity;
import utils.ServiceUtils;

/**
 * The custom theme row's "more" card: a task whose case picks what it does for its host.
 */
public final class CustomMoreAction implements Runnable {

    public final Object host;

    public final int type;

    public CustomMoreAction(Object host, int type) {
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
