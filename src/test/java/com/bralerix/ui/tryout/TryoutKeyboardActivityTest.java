/*
 * Robolectric tests for the tryout activity that previews a keyboard theme. They build the
 * activity from intents made by its factories, then check the toolbar name and list, the analytics
 * key and name chosen for each source, the extras each theme kind puts in the intent, when the
 * rate dialog appears, and which themes checkThemeInstalled applies from the shared settings.
 * Every test reads and writes the process-wide KeyboardSettings instance, so forgetThemes empties
 * its three theme lists after each test to stop one test's themes from reaching the next.
 * Activities are opened through open, which also drains the main looper so work posted during
 * startup has run before any assertion.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import downloadtheme.DownloadedTheme;
import localtheme.LocalTheme;
import onlinetheme.OnlineTheme;
import theme.KeyboardSettings;
import theme.ThemeItem;
import themeinfo.ThemeInfo;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The singleton instance, not a copy: themes added here stay visible to later tests in the
     * same process until forgetThemes clears them.
     */
    private final KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;

    @After
    public void forgetThemes() {
        // These are the three lists the tests add to (downloaded packs, local themes and theme
        // infos), so emptying all three returns the settings to the state each test expects.
        settings.downloadedThemes.clear();
        settings.localThemes.clear();
        settings.getThemeInfoList().clear();
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then runs whatever
     * startup posted to the main looper, so the binding and the logged events are ready when open
     * returns.
     */
    private TryoutKeyboardActivity open(Intent intent) {
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Only the pack's name is set, and the first test reads that name back from the toolbar.
     */
    private static DownloadedTheme downloaded(String packageName, String name) {
        Theme pack = new Theme();
        pack.name = name;
        return new DownloadedTheme(packageName, pack);
    }

    private static boolean logged(String report) {
        // A prefix match, so a test can leave out the tail of a report, such as whatever follows
        // "n=" in the show event.
        return ShadowLog.getLogsForTag(AppEventLogger.TAG).stream().anyMatch(item -> item.msg.startsWith(report));
    }

    @Test
    public void opensForOwnPackageAndForRegistryTheme() {
        TryoutKeyboardActivity own = open(TryoutKeyboardActivity.intentFactory
                .createIntentForPackage(app, app.getPackageName(), "keyboard"));
        assertEquals(app.getString(R.string.app_name), own.getBinding().toolBar.getThemeName());
        assertEquals(1, own.getBinding().recyclerList.getAdapter().getItemCount());
        assertTrue(logged("theme_apply_page/show {name=keyboard, key=keyboard, n="));
        own.getBinding().toolBar.backButton.performClick();
        assertTrue(own.isFinishing());

        // The theme is added to downloadedThemes before the activity opens, and the test then
        // expects the activity to have applied it by package name.
        DownloadedTheme theme = downloaded("com.example.theme", "Example");
        settings.downloadedThemes.add(theme);
        TryoutKeyboardActivity tryout = open(TryoutKeyboardActivity.intentFactory.createIntent(app, "home", theme));
        assertEquals("Example", tryout.getBinding().toolBar.getThemeName());
        assertTrue(settings.isThemeApplied("com.example.theme"));
        // This keyboard is not in use, so the preview and the activate button come up instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, tryout.getBinding().tvActivate.getVisibility());
        assertEquals(View.VISIBLE, tryout.getBinding().flPreview.getVisibility());
    }

    @Test
    public void ratePromptShowsOnceOnSecondKeyboardShow() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.createIntent(app));
        // The first keyboard show creates no dialog; only the second one does.
        activity.keyboardLayoutListener.onKeyboardShown();
        assertNull(ShadowDialog.getLatestDialog());
        activity.keyboardLayoutListener.onKeyboardShown();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(logged("theme_rate_dialog/rate_dialog_show"));
        prompt.dismiss();
        // After the dismiss, two more shows leave the same dialog object as the latest, so no
        // second prompt was created.
        activity.keyboardLayoutListener.onKeyboardShown();
        activity.keyboardLayoutListener.onKeyboardShown();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void analyticsKeyAndNameFollowSource() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.intentFactory
                .createIntentForPackage(app, app.getPackageName(), ""));
        String title = app.getString(R.string.app_name);
        // target is set once; only the more_keyboard row expects it back, as both key and name.
        activity.target = "target";
        // source, key, name; "djZ" has the hash of "diy" but is another source.
        String[][] cases = {
                {"more_keyboard", "target", "target"}, {"diy", "diy", "diy"}, {"keyboard", "keyboard", "keyboard"},
                {"home", app.getPackageName(), title}, {"", app.getPackageName(), title}, {"djZ", app.getPackageName(), title}};
        for (String[] c : cases) {
            activity.source = c[0];
            // The source is the assertion message, so a failing row names itself; the empty source
            // and "djZ" fall back to the package name and app title like "home".
            assertEquals(c[0], c[1], activity.getAnalyticsKey());
            assertEquals(c[0], c[2], activity.getAnalyticsName());
        }
    }

    @Test
    public void createIntentTypesByThemeKind() {
        // Each row holds a theme, the key_tryout_type it should produce and the expected package
        // extra; the null theme gives type 15 and an empty package name rather than a missing one.
        Object[][] cases = {
                {new ThemeInfo("p.diy", "d"), 4, "p.diy"}, {new OnlineTheme("p.online", "o"), 1, "p.online"},
                {downloaded("p.down", "w"), 3, "p.down"}, {new LocalTheme("p.local", "l"), 5, "p.local"},
                {null, 15, ""}};
        for (Object[] c : cases) {
            // The cast is needed because the rows are Object arrays, and it lets null through as a
            // ThemeItem.
            Intent intent = TryoutKeyboardActivity.intentFactory.createIntent(app, "src", (ThemeItem) c[0]);
            assertEquals(c[1], intent.getIntExtra("key_tryout_type", -1));
            assertEquals(c[2], intent.getStringExtra("key_package_name"));
            assertEquals("src", intent.getStringExtra("key_source"));
        }
    }

    @Test
    public void checkThemeInstalledAppliesWhatTheLookUpsFind() {
        TryoutKeyboardActivity activity = open(TryoutKeyboardActivity.createIntent(app));
        settings.downloadedThemes.add(downloaded("p.down", "w"));
        // An entry that does not match sits ahead of p.diy in the theme info list, so the lookup
        // has to go past the first element.
        settings.getThemeInfoList().add(new ThemeInfo("p.other", "x"));
        settings.getThemeInfoList().add(new ThemeInfo("p.diy", "d"));
        settings.localThemes.add(new LocalTheme("p.local", "l"));
        // The own package and one package from each of the three settings lists must each set the
        // view model's themeApplied and be applied in the settings.
        for (String pkg : new String[] {app.getPackageName(), "p.down", "p.diy", "p.local"}) {
            activity.packageName = pkg;
            activity.checkThemeInstalled();
            assertTrue(pkg, activity.getViewModel().themeApplied.getValue());
            assertTrue(pkg, settings.isThemeApplied(pkg));
        }
        // An unknown package turns themeApplied false, but the theme applied last (p.local) stays
        // applied in the settings.
        activity.packageName = "p.unknown";
        activity.checkThemeInstalled();
        assertFalse(activity.getViewModel().themeApplied.getValue());
        assertTrue(settings.isThemeApplied("p.local"));
    }
}
