/*
 * Key presses on the exit dialog go to BaseDialogFragment.onBackKey along with the no button, and
 * its boolean tells Android whether the key was consumed.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import base.BaseDialogFragment;

import databinding.ExitDialogBinding;

/**
 * Back on the exit dialog answers "no".
 */
public final class ExitDialogKeyListener implements DialogInterface.OnKeyListener {

    public final ExitAppDialog dialog;

    public ExitDialogKeyListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // The dialog's binding must already be an ExitDialogBinding when a key arrives.
        return BaseDialogFragment.onBackKey(((ExitDialogBinding) dialog.binding).noTV, keyCode, event);
    }
}
