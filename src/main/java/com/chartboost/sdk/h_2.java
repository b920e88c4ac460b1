package com.chartboost.sdk;

import app.home.HomeActivity;
import keyboard.menu.ThemePanel;
import utils.ServiceUtils;

/**
 * The app's own task whose case picks what it does for its host (not part of an ad SDK).
 */
public final class h_2 implements Runnable {

    public final Object host;

    public final int type;

    public h_2(Object host, int type) {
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
