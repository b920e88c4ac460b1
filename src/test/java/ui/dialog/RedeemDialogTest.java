/*
 * Starts the local API stub server and opens the home screen, which shows a redeem dialog on its
 * own, tagged redeem. The test waits for the list and a loaded thumbnail, then checks two clicks:
 * the more-apps link must open the market page, and tapping a row must open that theme and dismiss
 * the dialog. Last, it checks that the close icon, the back key and a failed load each remove a
 * dialog.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bralerix.model.app.Item;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.home.HomeActivity;
import databinding.RedeemDialogBinding;
import server.ApiServer;
import testing.TestHelpers;

/**
 * Native graphics makes bitmaps hold real pixels, so the thumbnail's transparent corner checked
 * below can be read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemDialogTest {

    /**
     * Shows a fresh untagged dialog and idles the looper, so its view and binding exist before the
     * caller uses them.
     */
    private static RedeemDialog show(HomeActivity activity) {
        RedeemDialog dialog = new RedeemDialog();
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void homeOffersTheRedeemThemes() throws Exception {
        ApiServer server = TestHelpers.startServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the dialog transaction started by the home screen commit before the dialog
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        RedeemDialog dialog = (RedeemDialog) activity.getSupportFragmentManager().findFragmentByTag("redeem");
        RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
        // The list fills asynchronously from the stub server, so the test polls until three rows
        // are laid out instead of asserting at once.
        TestHelpers.waitUntil(() -> binding.appsRV.getChildCount() == 3);
        assertEquals(View.GONE, binding.loadingPB.getVisibility());
        ImageView preview = binding.appsRV.getChildAt(0).findViewById(R.id.previewIV);
        // Glide's rounded thumbnail replaces the placeholder: its corner pixel is transparent.
        TestHelpers.waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable
                && Color.alpha(((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0)) == 0);

        binding.moreAppsTV.performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The second row must start an activity carrying its theme as an Item under key_item, then
        // dismiss the dialog once the looper idles.
        binding.appsRV.getChildAt(1).performClick();
        assertEquals("neon_cyan", ((Item) shadowOf(activity).getNextStartedActivity().getParcelableExtra("key_item")).key);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        dialog = show(activity);
        ((RedeemDialogBinding) dialog.binding).closeIV.performClick();
        RedeemDialog back = show(activity);
        back.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        server.stop();
        RedeemDialog failed = show(activity);
        // The wait covers the back-key dialog and the one whose load fails after the server stops;
        // the close-icon dialog was already removed by the idles in the later show calls.
        TestHelpers.waitUntil(() -> !failed.isAdded() && !back.isAdded());
        assertFalse(dialog.isAdded());
    }
}
