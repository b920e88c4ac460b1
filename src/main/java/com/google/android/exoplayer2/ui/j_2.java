package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.settings.AppSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * The app's own click listener whose case picks what it does for its host (not part of ExoPlayer).
 */
public final class j_2 implements View.OnClickListener {

    public final Object host;

    public final int type;

    public j_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3:
                // The app menu's toolbar back arrow.
                ((AppSettingsActivity) host).finish();
                break;
            case 4:
                // The apply button of a keyboard preview row: apply (true).
                ((Function1) host).invoke(Boolean.TRUE);
                break;
        }
    }
}
