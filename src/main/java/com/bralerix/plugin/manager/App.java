package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import appstate.AppStatus;

/**
 * The application. Keeps the application context for code that has no other.
 */
public final class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppStatus.countLaunch(this);
    }
}
