package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

import helpers.StoreHelper;

import ui.dialog.RedeemDialog;

/**
 * The app's own click listener whose case picks what it does for its host (not part of ExoPlayer).
 */
public final class l_2 implements View.OnClickListener {

    public final Object host;

    public final int type;

    public l_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                // The redeem dialog's "more apps": the app's page in the store.
                StoreHelper.openStorePage(((RedeemDialog) host).requireActivity());
                break;
            case 3: {
                // The toolbar's back arrow.
                TryToolBarLayout toolBar = (TryToolBarLayout) host;
                if (toolBar.getNavigationListener() != null) {
                    toolBar.getNavigationListener().invoke();
                }
                break;
            }
        }
    }
}
