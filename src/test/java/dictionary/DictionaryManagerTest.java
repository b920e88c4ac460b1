/*
 * Tests for the dictionary manager singleton: extracting the bundled en_US dictionary into the
 * local dictionary folder, the copy path used when the new_un7z_assets preference is false, the
 * empty or false results for archives that do not exist, pruning files that have no info on
 * initialization, and sending the new-dictionary broadcast only when the default locale's language
 * matches. setUp clears the static instance so each test builds a fresh manager against the
 * current application. tearDown restores the default Locale, because the broadcast test changes
 * it.
 */
package dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bralerix.model.app.DictLocalInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryManagerTest {
    /**
     * Captured when the test object is built, before any test changes it, so tearDown can put it
     * back.
     */
    private final Locale defaultLocale = Locale.getDefault();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without this reset, getInstance would return the manager built in an earlier test.
        DictionaryManager.instance = null;
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void bundledDictionaryIsExtractedAndItsPathReturned() throws Exception {
        String path = DictionaryManager.getInstance(app).getDictionaryPath(Locale.US);
        List<String> words = Files.readAllLines(new File(path).toPath());
        assertEquals(new File(DictPaths.getLocalDictDir(app), "en_US.dict"), new File(path));
        // The extracted file holds 98 lines, the first "the" and the last "part", and it sits at
        // en_US.dict in the local dictionary folder.
        assertEquals(98, words.size());
        assertEquals("the", words.get(0));
        assertEquals("part", words.get(97));
    }

    @Test
    public void archiveCopiedFromAssetsWhenNewMethodIsOff() {
        // The flag is written and committed before getInstance, so the manager reads false and
        // takes the copy-from-assets path.
        app.getSharedPreferences("config", 0).edit().putBoolean("new_un7z_assets", false).commit();
        assertTrue(DictionaryManager.getInstance(app).unzipLocalDictionary("en_US", "main"));
        // The copy leaves a 432-byte en_US.dict.
        assertEquals(432, new File(DictPaths.getLocalDictDir(app), "en_US.dict").length());
    }

    @Test
    public void missingArchiveGivesFalseAndEmptyPath() {
        DictionaryManager manager = DictionaryManager.getInstance(app);
        // No archive is bundled for fr_FR, so the path comes back as an empty string rather than
        // null, and unzipping fails for fr_FR and for an empty locale name.
        assertEquals("", manager.getDictionaryPath(Locale.FRANCE));
        assertFalse(manager.unzipLocalDictionary("fr_FR", "main"));
        assertFalse(manager.unzipLocalDictionary("", "main"));
    }

    @Test
    public void fileWithoutInfoInLocalFolderIsPruned() throws Exception {
        File stale = new File(DictPaths.getDictDir(app), "stale.dict");
        // The one-byte file has no matching info entry; after ensureInitialized it is gone, while
        // the extracted en_US.dict remains.
        Files.write(stale.toPath(), new byte[]{1});
        DictionaryManager.getInstance(app).ensureInitialized();
        assertFalse(stale.exists());
        assertTrue(new File(DictPaths.getDictDir(app), "en_US.dict").exists());
    }

    @Test
    public void newDictBroadcastOnlyWhenLanguageMatches() {
        DictionaryManager manager = DictionaryManager.getInstance(app);
        DictLocalInfo info = new DictLocalInfo();
        info.usingLocale = "en_US";
        // With engine type 9, the broadcast carries dict_type rnn_model.
        info.engineType = 9;
        // The language of Locale.FRANCE differs from en_US, so nothing is sent; Locale.UK shares
        // the en language despite its other country, so exactly one broadcast follows.
        Locale.setDefault(Locale.FRANCE);
        manager.notifyDictionaryReady(info, "");
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        Locale.setDefault(Locale.UK);
        manager.notifyDictionaryReady(info, "");
        Intent intent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.ikeyboard.theme.anonymous.smoke.dictionarypack.aosp.newdict", intent.getAction());
        assertEquals("rnn_model", intent.getStringExtra("dict_type"));
        assertEquals("en_US", intent.getStringExtra("dict_locale"));
    }
}
