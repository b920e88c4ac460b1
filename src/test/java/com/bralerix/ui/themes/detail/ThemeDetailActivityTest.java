/*
 * Tests the theme detail screen, opened from a card's intent, through its download, apply,
 * failure, not-found, offline and preview paths. Each test runs against the stub server; the after
 * hook stops the server and clears downloadedThemes in the shared KeyboardSettings, so a download
 * in one test does not mark the theme as downloaded in the next. Download progress and status
 * reach the screen as local broadcasts, and the broadcast helper sends them synchronously, so the
 * dialog and state have been updated by the time it returns.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.theme.download.DownloadProgressDialog;
import app.theme.download.ThemeDetailState;
import app.theme.download.ThemeDetailViewModel;
import databinding.ActivityTryoutKeyboardBinding;
import databinding.DownloadProgressDialogBinding;
import databinding.ThemeDetailBinding;
import server.ApiServer;
import testing.TestHelpers;
import theme.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelpers.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        KeyboardSettings.SettingsHolder.INSTANCE.downloadedThemes.clear();
    }

    /** The detail screen as a tapped card opens it. */
    private ThemeDetailActivity open(String key) throws Exception {
        // Builds the intent as a card does, then waits until the view model has a state or the
        // screen is finishing; a network error closes the screen without any state, so the wait
        // needs both ends.
        Intent intent = ThemeDetailActivity.intentFactory.newItemIntent(app, new Item(key, ""), "Hot", "more_apps", 0, "");
        ThemeDetailActivity activity = open(intent);
        TestHelpers.waitUntil(() -> activity.getThemeViewModel().themeState.getValue() != null || activity.isFinishing());
        return activity;
    }

    private static ThemeDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    private static ThemeDetailBinding binding(ThemeDetailActivity activity) {
        return (ThemeDetailBinding) activity.getBinding();
    }

    private void broadcast(String action, String url, String extra, int value) {
        // Matches the download service's broadcasts: the url, one int extra under the given key,
        // and show_tip. sendBroadcastSync runs the receivers on the calling thread before it
        // returns.
        Intent intent = new Intent(action).putExtra("url", url).putExtra(extra, value).putExtra("show_tip", true);
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(intent);
    }

    @Test
    public void downloadShowsProgressInTheDialogAndApplyOpensTheTryout() throws Exception {
        ThemeDetailActivity activity = open("lava");
        assertEquals("Lava", binding(activity).nameTV.getText().toString());
        assertEquals(app.getString(R.string.download), binding(activity).tvAction.getText().toString());
        // The download click records a service start that Robolectric does not run, so after
        // idling the test builds the service from the recorded intent and starts it by hand.
        binding(activity).tvAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read by tag after the idle, once the dialog's transaction has committed.
        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download");
        Robolectric.buildService(PackThemeDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestHelpers.waitUntil(() -> activity.getThemeViewModel().themeState.getValue() == ThemeDetailState.DOWNLOADED);
        DownloadProgressDialogBinding progress = (DownloadProgressDialogBinding) dialog.binding;
        assertEquals("100%", progress.tvDownloadPercent.getText().toString());
        assertEquals(View.VISIBLE, progress.ivDownloadComplete.getVisibility());
        // A finished download is also stored in the shared settings under the pack's package name.
        assertEquals("Lava", KeyboardSettings.SettingsHolder.INSTANCE.findDownloadedTheme("theme.pack.lava").name);

        progress.tvAction.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        // Apply after a download sends tryout type 3; preview mode sends 1, as the last test
        // shows.
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals("theme.pack.lava", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
        // The tryout shows the pack's keyboard picture, in the theme's colour, as logo and keys.
        ActivityTryoutKeyboardBinding shown = Robolectric.buildActivity(TryoutKeyboardActivity.class, tryout).setup().get().getBinding();
        // Idling lets the tryout load its pictures before the pixels are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (ImageView picture : new ImageView[] {shown.toolBar.themeLogo, shown.KeyboardContainer}) {
            // Reads pixel (0,0) from each image's bitmap; a drawable that is not a BitmapDrawable
            // fails the cast.
            assertEquals(0xFFE2581C, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void onlyTheThemesUrlMovesTheDownloadAndAFailureOffersARetry() throws Exception {
        ThemeDetailActivity activity = open("mint");
        ThemeDetailViewModel viewModel = activity.getThemeViewModel();
        // Setting downloading directly opens the dialog without any service, so only the
        // broadcasts below move the progress.
        viewModel.downloading.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download");
        // Both broadcasts carry another URL, so progress must stay null and the state DOWNLOADING.
        broadcast(PackThemeDownloadService.ACTION_PROGRESS, "http://other/x.pack", "progress", 40);
        broadcast(PackThemeDownloadService.ACTION_STATUS, "http://other/x.pack", "status", 3);
        assertNull(viewModel.downloadProgress.getValue());
        assertEquals(ThemeDetailState.DOWNLOADING, viewModel.themeState.getValue());
        // downloadUrl is the view model's own URL, so these broadcasts match and the dialog shows
        // 40%.
        broadcast(PackThemeDownloadService.ACTION_PROGRESS, viewModel.downloadUrl, "progress", 40);
        assertEquals("40%", ((DownloadProgressDialogBinding) dialog.binding).tvDownloadPercent.getText().toString());
        // As the assertions show, status 3 moves the state to FAILED, shows the failure toast and
        // later dismisses the dialog.
        broadcast(PackThemeDownloadService.ACTION_STATUS, viewModel.downloadUrl, "status", 3);
        assertEquals(ThemeDetailState.FAILED, viewModel.themeState.getValue());
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // The dismissal is a fragment transaction, so the looper is idled before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(app.getString(R.string.download_retry), binding(activity).tvAction.getText().toString());
    }

    @Test
    public void actionFollowsTheStateOrdinal() throws Exception {
        ThemeDetailActivity activity = open("graphite");
        // Walks every state in declaration order and calls the static click handler: ordinals 0
        // and 1 must start an activity, 2 and 5 a service, and the others neither. Each getNext
        // call removes what that click started, so a start cannot leak into the next state's
        // check; reordering the enum changes which check each state meets.
        for (ThemeDetailState state : ThemeDetailState.values()) {
            activity.getThemeViewModel().themeState.setValue(state);
            ThemeDetailActivity.onActionClick(activity);
            int ordinal = state.ordinal();
            assertEquals(state.name(), ordinal < 2, shadowOf(activity).getNextStartedActivity() != null);
            assertEquals(state.name(), ordinal == 2 || ordinal == 5, shadowOf(app).getNextStartedService() != null);
        }
    }

    @Test
    public void unknownOrBlankKeyIsNotFoundAndANetworkErrorCloses() throws Exception {
        ThemeDetailActivity unknown = open("none");
        assertEquals(ThemeDetailState.NOT_FOUND, unknown.getThemeViewModel().themeState.getValue());
        assertEquals(app.getString(R.string.theme_not_found), binding(unknown).tvAction.getText().toString());
        // A key of a single space ends in NOT_FOUND, the same as an unknown key.
        ThemeDetailActivity blank = open(" ");
        assertEquals(ThemeDetailState.NOT_FOUND, blank.getThemeViewModel().themeState.getValue());

        // With the server stopped, the next load fails as a network error; open still returns
        // because its wait also ends on isFinishing.
        server.stop();
        ThemeDetailActivity offline = open("lava");
        assertTrue(offline.isFinishing());
        assertEquals(app.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewModeGoesToSetupUntilTheKeyboardIsSetAndBackOpensTheTryout() {
        // theme_details_type 1 opens preview mode with no item, so the name and description come
        // from string resources.
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = open(intent);
        assertEquals(app.getString(R.string.app_name), binding(activity).nameTV.getText().toString());
        assertEquals(app.getString(R.string.kb_setup_title_theme_name, app.getString(R.string.ime_name)),
                binding(activity).descTV.getText().toString());
        assertEquals(View.GONE, binding(activity).tvAction.getVisibility());
        // tvDownload starts setup for a result, so the intent is read from
        // getNextStartedActivityForResult and not from getNextStartedActivity.
        binding(activity).tvDownload.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent setup = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        // The keyboard is marked as set up before the result is delivered, so the result handling
        // opens the tryout with type 1 and finishes the screen.
        TestHelpers.setUpKeyboard(app, true);
        shadow.receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(1, shadow.getNextStartedActivity().getIntExtra("key_tryout_type", 0));
        assertTrue(activity.isFinishing());

        // A second screen from the same intent checks the back press apart from the setup path.
        ThemeDetailActivity back = open(intent);
        back.onBackPressed();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }
}
