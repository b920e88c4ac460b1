/*
 * Checks with Robolectric that pressing back on the home screen shows the exit dialog. The no
 * button and the back key must only dismiss it, leaving the activity running. The ok button must
 * finish the activity.
 */
package ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeActivity;
import databinding.ExitDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {

    private static ExitAppDialog pressBack(HomeActivity activity) {
        activity.onBackPressed();
        // Without idling the main looper, the transaction queued by the back press has not run, so
        // the lookup by the exit tag would find no dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ExitAppDialog dialog = (ExitAppDialog) activity.getSupportFragmentManager().findFragmentByTag("exit");
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }

    @Test
    public void backOnHomeAsksFirstAndOnlyYesLeaves() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ExitAppDialog dialog = pressBack(activity);
        ((ExitDialogBinding) dialog.binding).noTV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        dialog = pressBack(activity);
        // The back key goes to the dialog window rather than the activity, so it must close the
        // dialog without finishing the activity.
        dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(activity.isFinishing());

        ((ExitDialogBinding) pressBack(activity).binding).okTV.performClick();
        // No idle is needed here because the ok click finishes the activity directly.
        assertTrue(activity.isFinishing());
    }
}
