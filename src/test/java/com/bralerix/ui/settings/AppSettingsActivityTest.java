/*
 * Tests the settings menu opened from home's menu button by tapping rows by their type number and
 * reading the intent that each tap starts. Rows of types 1, 3 and 5 are expected to lead to
 * keyboard setup until the keyboard is set up; after TestHelpers.setUpKeyboard they open their own
 * screens. The open and tap helpers are package-visible, so AboutActivityTest reaches the about
 * screen the same way.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.HomeActivity;
import app.home.HomeFragment;
import com.bralerix.ui.LanguageChooserActivity;
import databinding.AppSettingsBinding;
import databinding.HomeBinding;
import testing.TestHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AppSettingsActivityTest {

    static final Application app = RuntimeEnvironment.getApplication();

    /** The menu as home's menu button starts it. */
    static AppSettingsActivity open() {
        // The first fragment in home is taken as HomeFragment, and appMore in its binding is the
        // menu button.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeBinding) ((HomeFragment) home.getSupportFragmentManager().getFragments().get(0)).binding).appMore.performClick();
        return Robolectric.buildActivity(AppSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Taps the row of the type and returns what it started, or null. */
    static Intent tap(AppSettingsActivity menu, int type) {
        // Adapter position i is clicked as child i of the list, which matches only while every row
        // is laid out from the top; the h800dp config gives room for that. Each row with a
        // matching type gets clicked, so duplicate types click more than one row.
        for (int i = 0; i < menu.adapter.items.size(); i++) {
            if (menu.adapter.items.get(i).type == type) {
                ((AppSettingsBinding) menu.getBinding()).recyclerList.getChildAt(i).performClick();
            }
        }
        // Idling lets posted click work run; getNextStartedActivity removes and returns the oldest
        // unread start, or null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreenOnceTheKeyboardIsSetUp() {
        TestHelpers.setUpKeyboard(app, true);
        AppSettingsActivity menu = open();
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", tap(menu, 1).getAction());
        assertEquals("com.bralerix.ui.SettingsActivity", tap(menu, 5).getComponent().getClassName());
        assertEquals("mailto:feedback@example.com", tap(menu, 6).getDataString());
        assertTrue(tap(menu, 7).getStringExtra("url").endsWith("&type=faq"));
        assertEquals(AboutActivity.class.getName(), tap(menu, 9).getComponent().getClassName());
        // Type 11 starts a chooser, and the share intent is wrapped inside it under EXTRA_INTENT.
        Intent share = tap(menu, 11).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        assertEquals(LanguageChooserActivity.class.getName(), tap(menu, 3).getComponent().getClassName());
    }

    @Test
    public void dictionaryLanguageAndSettingsWaitForKeyboardSetup() {
        AppSettingsActivity menu = open();
        // For each gated type the setup screen must be the only start, with source "settings" in
        // its bundle; the null check shows that nothing else was queued behind it.
        for (int type : new int[] {1, 3, 5}) {
            Intent setup = tap(menu, type);
            assertEquals("com.android.inputmethod.latin.setup.SetupKeyboardActivity", setup.getComponent().getClassName());
            assertEquals("settings", setup.getBundleExtra("extra_bundle").getString("source"));
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }
}
