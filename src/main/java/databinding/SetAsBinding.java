/*
 * Holds a sheet of three text views with two divider views, a card, a frame and a covering view,
 * all under a RelativeLayout root; the constructor stores each one and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout wallpaper_set_as_fragment.
 */
public final class SetAsBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final CardView adFrame;

    public final FrameLayout progressBar;

    public final View setAsBothDivider;

    public final TextView setAsBothTV;

    public final View setAsLockscreenDivider;

    public final TextView setAsLockscreenTV;

    public final TextView setAsWallpaperTV;

    public final View touchView;

    /**
     * Three View parameters (setAsBothDivider, setAsLockscreenDivider, touchView) and three
     * TextView ones share types, so a mix-up among them at the call site compiles without
     * complaint.
     */
    public SetAsBinding(RelativeLayout rootView, CardView adFrame, FrameLayout progressBar, View setAsBothDivider,
            TextView setAsBothTV, View setAsLockscreenDivider, TextView setAsLockscreenTV, TextView setAsWallpaperTV,
            View touchView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenDivider = setAsLockscreenDivider;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
        this.touchView = touchView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
