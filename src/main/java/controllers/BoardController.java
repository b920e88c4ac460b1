package controllers;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One board of the input view. One-handed, the keys take four fifths of the width on the right.
 */
public final class BoardController {

    public final View view;

    public BoardController(View view) {
        this.view = view;
    }

    public void enterOneHand() {
        resize(view.getResources().getDisplayMetrics().widthPixels * 4 / 5, Gravity.END);
    }

    public void exitOneHand() {
        resize(FrameLayout.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    private void resize(int width, int gravity) {
        view.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, gravity));
    }
}
