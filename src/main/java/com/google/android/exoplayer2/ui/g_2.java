package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import wallpaper.preview.WallpaperPreviewViewHolder;

/**
 * The app's own click listener whose case picks what it does for its host (not part of ExoPlayer).
 */
public final class g_2 implements View.OnClickListener {

    public final Object host;

    public final int type;

    public g_2(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 6:
                // A wallpaper row's unlock/apply button runs the row's action.
                ((WallpaperPreviewViewHolder) host).onAction.invoke();
                break;
            case 10:
                // The detail screen's close button acts as back: in preview mode it opens the tryout.
                ((ThemeDetailActivity) host).onBackPressed();
                break;
        }
    }
}
