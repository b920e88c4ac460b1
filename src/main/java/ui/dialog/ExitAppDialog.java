/*
 * Exit confirmation dialog with ok and no text views. createBinding inflates
 * exit_app_dialog_fragment and checks that both views exist, and setupClickListeners attaches a
 * listener to each. onCreate logs an exit_pop show event, and onCreateDialog installs
 * ExitDialogKeyListener on the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.anonymous.smoke.R;

import actions.ActionClickListener;

import com.bralerix.event.app.AppEventLogger;

import base.BaseDialogFragment;

import databinding.ExitDialogBinding;

public final class ExitAppDialog extends BaseDialogFragment {
    public static final int defaultValue = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.exit_app_dialog_fragment, container, false);
        int i = R.id.noTV;
        TextView noTV = ViewBindings.findChildViewById(root, i);
        if (noTV != null) {
            i = R.id.okTV;
            TextView okTV = ViewBindings.findChildViewById(root, i);
            if (okTV != null) {
                // This point is reached only when both views exist. The root element must be a
                // FrameLayout or the cast throws.
                FrameLayout rootView = (FrameLayout) root;
                return new ExitDialogBinding(rootView, noTV, okTV);
            }
        }
        // i holds the id of the first view that was not found
        String name = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Casts this.binding to ExitDialogBinding, so this must run after createBinding has produced
     * it. A null binding would throw here.
     */
    @Override
    public final void setupClickListeners() {
        ((ExitDialogBinding) this.binding).okTV.setOnClickListener(new com.google.android.exoplayer2.ui.h_2(this, 3));
        ((ExitDialogBinding) this.binding).noTV.setOnClickListener(new ActionClickListener(this, 5));
    }

    public ExitAppDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext cannot throw in onCreate, because the fragment is attached by then. The
        // event is logged again whenever the fragment is recreated.
        AppEventLogger.report(getContext(), "exit_pop", "show", AppEventLogger.newParams(requireContext()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener is set on the Dialog itself, so it receives the key events delivered to the
        // dialog window.
        dialog.setOnKeyListener(new ExitDialogKeyListener(this));
        return dialog;
    }
}
