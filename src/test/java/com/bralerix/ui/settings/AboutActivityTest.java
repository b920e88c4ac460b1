/*
 * Tests the about screen, reached as a user reaches it: home, then the menu, then the menu's row
 * of type 9, using the intent that row starts. One test counts version-button taps against a time
 * gap; the other checks the shown texts, the intents the rating and privacy buttons start, and the
 * extra row that one preference adds.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bralerix.ui.DeveloperOptionsActivity;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AboutActivityTest {

    /** The about screen as the menu's about row starts it. */
    static AboutActivity open() {
        // Reuses the settings test's helpers, so the intent carries whatever extras the menu's own
        // code puts in.
        Intent intent = AppSettingsActivityTest.tap(AppSettingsActivityTest.open(), 9);
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void tenTapsInARowCopyTheDeviceInfo() {
        AboutActivity about = open();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // A pause of over 500 ms starts the count again.
        for (int i = 0; i < 19; i++) {
            about.findViewById(R.id.about_version_btn).performClick();
            if (i == 8) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            }
            assertEquals(i == 18, clipboard.hasPrimaryClip());
        }
        String dump = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The dump is passed as the message, so a failed check prints what was copied.
        assertTrue(dump, dump.startsWith("PackageName = " + about.getPackageName()) && dump.contains("\nDevice = "));
    }

    @Test
    public void showsVersionLinksAndTheDeveloperRowOnlyWithItsPreference() {
        AboutActivity about = open();
        assertEquals("Smoke Keyboard Theme Version", ((TextView) about.findViewById(R.id.version_text_tv)).getText());
        assertEquals("8.7.1_0621(0)", ((TextView) about.findViewById(R.id.version_num_tv)).getText());
        about.findViewById(R.id.about_rating_btn).performClick();
        assertEquals("market://details?id=" + about.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ll_privacy).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().endsWith("privacy-policy-en.html"));
        // Four rows without the developer preference; the fifth, at index 4, appears only when the
        // preference is true.
        assertEquals(4, about.container.getChildCount());

        // apply writes to disk later but updates the in-memory preferences at once, so the screen
        // opened next reads true.
        PreferenceUtils.preferences().edit().putBoolean("pref_developer_options", true).apply();
        about = open();
        about.container.getChildAt(4).performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
