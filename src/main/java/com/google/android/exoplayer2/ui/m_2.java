package com.google.android.exoplayer2.ui;

import android.view.View;

import ui.dialog.RedeemDialog;

/**
 * The app's own click listener whose case picks what it does for its host (not part of ExoPlayer).
 * Case 4 (HomeFragment.tabSelectedListener) is made but never registered, so it has no case.
 */
public final class m_2 implements View.OnClickListener {

    public final Object host;

    public final int type;

    public m_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3:
                // The redeem dialog's close button.
                ((RedeemDialog) host).dismiss();
                break;
        }
    }
}
