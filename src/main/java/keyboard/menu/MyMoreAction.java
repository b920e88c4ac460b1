package keyboard.menu;

import app.home.HomeActivity;
import utils.ServiceUtils;

/**
 * The my-themes row's "more" card: a task whose case picks what it does for its host.
 */
public final class MyMoreAction implements Runnable {

    public final Object host;

    public final int type;

    public MyMoreAction(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 7: {
                // The my-themes row's "more" card: the app with all themes.
                ThemePanel.reportClick((ThemePanel) host, "theme_my_more");
                ServiceUtils.startActivity(HomeActivity.class);
                break;
            }
        }
    }
}
