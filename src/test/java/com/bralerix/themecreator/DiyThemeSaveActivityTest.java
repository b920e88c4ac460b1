/*
 * Checks that a save which cannot write its file ends with only the error toast, no saved status
 * and no stored theme. The test first confirms that the shared error observer shows nothing when
 * it gets false, then blocks the save target before the screen opens. The after hook empties the
 * theme list in the shared KeyboardSettings, so no later test sees a theme left from here.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.theme.save.ThemeSaveErrorObserver;

import com.ikeyboard.theme.anonymous.smoke.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import theme.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;

    @After
    public void forgetThemes() {
        settings.getThemeInfoList().clear();
    }

    private DiyThemeSaveActivity open() {
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class).setup().get();
        // Setup starts the save; idling the looper lets it finish and lets the observers post
        // their toast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unwritableSaveToastsOnlyTheError() {
        // The observer is called straight with false to show that only a true error makes a toast.
        ThemeSaveErrorObserver.INSTANCE.onChanged(false);
        assertNull(ShadowToast.getLatestToast());
        // A folder where the file should be makes the save fail.
        new File(app.getFilesDir(), "diy_themes").mkdirs();
        DiyThemeSaveActivity activity = open();
        assertTrue(activity.saveError.getValue());
        assertNull(activity.saveStatus.getValue());
        assertTrue(settings.getThemeInfoList().isEmpty());
        assertEquals(app.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }
}
