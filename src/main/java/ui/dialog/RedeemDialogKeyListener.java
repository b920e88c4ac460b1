/*
 * Each key event on the redeem dialog goes to BaseDialogFragment.onBackKey together with the close
 * icon, and the result reports whether the key was consumed.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import base.BaseDialogFragment;

import databinding.RedeemDialogBinding;

/**
 * Back on the redeem dialog closes it as its close button does.
 */
public final class RedeemDialogKeyListener implements DialogInterface.OnKeyListener {

    public final RedeemDialog dialog;

    public RedeemDialogKeyListener(RedeemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // The binding must be a RedeemDialogBinding.
        return BaseDialogFragment.onBackKey(((RedeemDialogBinding) dialog.binding).closeIV, keyCode, event);
    }
}
