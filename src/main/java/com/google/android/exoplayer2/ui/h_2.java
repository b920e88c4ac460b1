package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

import app.home.HomeFragment;

import theme.list.ThemeListFragment;

import ui.dialog.ExitAppDialog;

/**
 * The app's own click listener whose case picks what it does for its host (not part of ExoPlayer).
 */
public final class h_2 implements View.OnClickListener {

    public final Object host;

    public final int type;

    public h_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3:
                // The exit dialog's "yes": the app's screen closes, and the dialog with it.
                ((ExitAppDialog) host).requireActivity().finish();
                break;
            case 4:
                // The home menu button opens the app menu.
                AppSettingsActivity.LAUNCHER.start(((HomeFragment) host).requireContext());
                break;
            case 5:
                // The about screen's toolbar back arrow.
                ((AboutActivity) host).finish();
                break;
            case 6:
                // The theme store's empty view button loads the list again.
                ((ThemeListFragment) host).loadThemes();
                break;
        }
    }
}
