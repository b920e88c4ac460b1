/*
 * Holds one preview item: a ConstraintLayout root, a KeyboardPreviewView, a RippleTextView and a
 * FrameLayout, stored by the constructor; getRoot returns the root.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/**
 * Views of layout preview_keyboard_item.
 */
public final class PreviewKeyboardItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final KeyboardPreviewView keyboardContainer;

    public final RippleTextView applyV;

    public final FrameLayout stripeView;

    /**
     * keyboardContainer is lowercase here, unlike the KeyboardContainer field of the tryout and
     * home bindings, so code shared between them must use each name as it stands.
     */
    public PreviewKeyboardItemBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardContainer,
            RippleTextView applyV, FrameLayout stripeView) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
