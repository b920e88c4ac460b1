/*
 * Holds the views of one inflated layout as final fields, filled once by the constructor, so
 * callers reach each view without looking it up by id, and getRoot hands back the top view. There
 * is no inflate or bind method here, so whoever builds it must find every child and pass it in, in
 * the constructor's order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Views of layout tryout_keyboard_activity.
 */
public final class ActivityTryoutKeyboardBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot; rootLayout is a separate public field of the same
     * type, and the constructor does not check whether the two are the same view.
     */
    private final ConstraintLayout rootView;

    public final KeyboardPreviewView KeyboardContainer;

    public final FrameLayout adContainer;

    public final AppCompatImageView bgIV;

    public final AppCompatEditText etKeyboardTry;

    public final FrameLayout flActivate;

    public final FrameLayout flPreview;

    public final View inputView;

    public final RecyclerView recyclerList;

    public final ConstraintLayout rootLayout;

    public final FrameLayout stripeView;

    public final TryToolBarLayout toolBar;

    public final AppCompatTextView tvActivate;

    /**
     * Each argument is stored as given without null checks, so a view passed as null stays null
     * until a caller touches it.
     */
    public ActivityTryoutKeyboardBinding(ConstraintLayout rootView, KeyboardPreviewView KeyboardContainer,
            FrameLayout adContainer, AppCompatImageView bgIV, AppCompatEditText etKeyboardTry,
            FrameLayout flActivate, FrameLayout flPreview, View inputView, RecyclerView recyclerList,
            ConstraintLayout rootLayout, FrameLayout stripeView, TryToolBarLayout toolBar,
            AppCompatTextView tvActivate) {
        this.rootView = rootView;
        this.KeyboardContainer = KeyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
