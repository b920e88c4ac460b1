package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens and closes, from how much of the window the root view
 * loses at the bottom. Registers itself on the root view; the owner removes it.
 */
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View rootView;

    public final int navigationBarHeight;

    public final List<Listener> listeners = new ArrayList<>();

    public boolean keyboardShown;

    public KeyboardLayoutHelper(View rootView, int navigationBarHeight) {
        this.rootView = rootView;
        this.navigationBarHeight = navigationBarHeight;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // A keyboard covers more than a quarter of the screen; bars alone never do.
        boolean shown = screenHeight - visible.bottom - navigationBarHeight > screenHeight / 4;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        for (Listener listener : new ArrayList<>(listeners)) {
            if (shown) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
