/*
 * Keeps a dialog root with its two text views, noTV then okTV, which the constructor stores in
 * that order; getRoot returns the root narrowed to FrameLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of layout exit_app_dialog_fragment.
 */
public final class ExitDialogBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView noTV;

    public final TextView okTV;

    public ExitDialogBinding(FrameLayout rootView, TextView noTV, TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
