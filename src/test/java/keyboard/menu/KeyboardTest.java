/*
 * Tests of the keyboard service's input view and the panels its toolbar opens through the board
 * manager: EventBus messages that reload the theme row and the key picture, panel text colours
 * that follow the applied theme, the theme rows and their cards, pinning, pasting and removing
 * clipboard entries, layout modes and floating, and the font rows fed by the stub server. JUnit
 * builds a new test object for each test, so the field initializers start a fresh LatinIME with
 * its input view in a window every time. stop then destroys that keyboard and resets the shared
 * settings lists and the floating state, which outlive the service.
 */
package keyboard.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import adapters.ThemeAdapter;
import theme.list.ThemeStoreActivity;
import boards.BoardType;
import clipboard.ClipboardRepository;
import events.ClipboardEvent;
import localtheme.LocalTheme;
import server.ApiServer;
import settings.SettingsService;
import state.KeyboardState;
import testing.TestHelpers;
import theme.KeyboardSettings;
import themeinfo.ThemeInfo;

/** The keyboard service's input view and the panels its toolbar opens. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final KeyboardSettings settings = KeyboardSettings.SettingsHolder.INSTANCE;

    /**
     * Runs once per test, because each test gets a new instance of this class.
     */
    private final ServiceController<LatinIME> keyboard = TestHelpers.startKeyboard();

    private final LatinIME ime = keyboard.get();

    /**
     * Settings and KeyboardState are singletons, so themes or floating left by one test would show
     * up in the next.
     */
    @After
    public void stop() {
        keyboard.destroy();
        settings.downloadedThemes.clear();
        settings.getThemeInfoList().clear();
        settings.localThemes.clear();
        KeyboardState.getInstance().setFloating(false);
    }

    /**
     * Taps the toolbar entry, then looks up the board it opened: the layout entry maps to
     * BOARD_LAYOUT and every other entry to BOARD_MENU.
     */
    private View open(int entry) {
        TestHelpers.tap(ime.boardManager.root.findViewById(entry));
        return ime.boardManager.get(entry == R.id.menu_layout ? BoardType.BOARD_LAYOUT : BoardType.BOARD_MENU).view;
    }

    private static List<Item> items(View panel, int row) {
        // Returns the ThemeAdapter's own items list rather than a snapshot, so the waits in the
        // font test can watch the same list grow as answers arrive.
        return ((ThemeAdapter) ((RecyclerView) panel.findViewById(row)).getAdapter()).items;
    }

    private static View cell(View panel, int row, int position) {
        RecyclerView list = panel.findViewById(row);
        // Scrolling and idling make the RecyclerView bind the row; for a position that was never
        // laid out, findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String started() {
        // Each call takes the next started activity off the shadow application's queue, so two
        // calls read two different starts.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenThePanelsAndMessagesReloadThemesAndKeys() throws Exception {
        // The keys start with a picture, which the last step of this test expects to be gone.
        assertNotNull(ime.boardManager.keys.getDrawable());
        assertNotNull(open(R.id.menu_clipboard).findViewById(R.id.coverflow));
        assertNotNull(open(R.id.menu_font).findViewById(R.id.rvPopular));
        assertNotNull(open(R.id.menu_layout).findViewById(R.id.fl_float));
        View themes = open(R.id.menu_theme);
        // The keyboard entry closes both the menu and the layout boards.
        TestHelpers.tap(ime.boardManager.root.findViewById(R.id.menu_keyboard));
        assertNull(ime.boardManager.get(BoardType.BOARD_MENU));
        assertNull(ime.boardManager.get(BoardType.BOARD_LAYOUT));
        // A pack downloaded meanwhile joins the my-themes row.
        File pack = PackThemeDownloadService.packFile(app, "p.new");
        pack.getParentFile().mkdirs();
        Files.write(pack.toPath(), "{\"name\":\"New\"}".getBytes());
        // The event with code 46 and no payload makes the my-themes row pick up the new pack file,
        // which shows as the row's last item.
        EventBus.getDefault().post(new ClipboardEvent(46, null));
        List<Item> mine = items(themes, R.id.myThemesRV);
        assertEquals("p.new", ((KeyboardThemeItem) mine.get(mine.size() - 1)).theme.packageName);
        // Once the tryout closes, the keys show the theme applied there, here one with no picture.
        LocalTheme bare = new LocalTheme("p.bare", "b");
        settings.localThemes.add(bare);
        settings.applyTheme(bare);
        // After the event with code 23, the keys show the applied theme, which has no picture, so
        // the drawable is null.
        EventBus.getDefault().post(new ClipboardEvent(23, null));
        assertNull(ime.boardManager.keys.getDrawable());
    }

    @Test
    public void panelTextsTakeTheColourOfADownloadedPackOrOfTheAppsThemeForADiyOne() throws Exception {
        File pack = PackThemeDownloadService.packFile(app, "p.pack");
        pack.getParentFile().mkdirs();
        Files.write(pack.toPath(), "{\"name\":\"Pack\",\"colorSuggested\":\"#B4C4DF\"}".getBytes());
        settings.applyTheme(settings.findDownloadedTheme("p.pack"));
        // The pack's six-digit colour #B4C4DF comes back with full alpha as 0xFFB4C4DF.
        assertEquals(0xFFB4C4DF, ((TextView) open(R.id.menu_theme).findViewById(R.id.myThemeTV)).getCurrentTextColor());
        ThemeInfo diy = new ThemeInfo("p.diy", "d");
        settings.getThemeInfoList().add(diy);
        settings.applyTheme(diy);
        // With a DIY theme applied, both the layout and the clipboard panels use the app's own
        // colorSuggested resource instead.
        int own = app.getColor(R.color.colorSuggested);
        assertEquals(own, ((TextView) open(R.id.menu_layout).findViewById(R.id.normal_text)).getCurrentTextColor());
        assertEquals(own, ((TextView) open(R.id.menu_clipboard).findViewById(R.id.tv_clipboard_empty)).getCurrentTextColor());
    }

    @Test
    public void themeRowsCardsAndMadeThemes() throws Exception {
        View panel = open(R.id.menu_theme);
        // The online row fills in asynchronously; once it holds two items, index 1 is the app's
        // own package and tapping index 0 opens the store.
        TestHelpers.waitUntil(() -> items(panel, R.id.onlineThemesRV).size() == 2);
        KeyboardThemeItem online = (KeyboardThemeItem) items(panel, R.id.onlineThemesRV).get(1);
        assertEquals(app.getPackageName(), online.theme.packageName);
        TestHelpers.tap(cell(panel, R.id.onlineThemesRV, 0));
        assertEquals(ThemeStoreActivity.class.getName(), started());
        TestHelpers.tap(cell(panel, R.id.customizedThemesRV, 0));
        assertEquals(DiyThemeSaveActivity.class.getName(), started());
        // Running the save activity leaves a theme at index 0 of the theme info list, which then
        // appears at index 1 of the my-themes row.
        Robolectric.buildActivity(DiyThemeSaveActivity.class).setup();
        ThemeInfo made = settings.getThemeInfoList().get(0);
        assertEquals(made, ((KeyboardThemeItem) items(panel, R.id.myThemesRV).get(1)).theme);
        // Tapping the customized row's index 1, the made theme, applies it.
        TestHelpers.tap(cell(panel, R.id.customizedThemesRV, 1));
        assertTrue(settings.isThemeApplied(made.packageName));
        // Past ten themes a row ends in a "more" card.
        for (int i = 0; i < 9; i++) {
            settings.saveThemeInfo(new ThemeInfo("p.diy" + i, "d"));
        }
        List<Item> custom = items(panel, R.id.customizedThemesRV);
        // Worked count: the made theme plus nine saved makes ten themes; with the leading card at
        // 0 and the "more" ActionItem at 11, that gives 12 items.
        assertEquals(12, custom.size());
        assertTrue(custom.get(11) instanceof ActionItem);
    }

    private static List<String> texts(List<ClipBoardItem> items) {
        List<String> texts = new ArrayList<>();
        for (ClipBoardItem item : items) {
            // A caret marks a pinned clip, so a single list of strings shows both order and pin
            // state.
            texts.add((item.isTop() ? "^" : "") + item.getContent());
        }
        return texts;
    }

    private String toolbarClip() {
        return ((TextView) ime.boardManager.root.findViewById(R.id.toolbar_clip)).getText().toString();
    }

    @Test
    public void copiedTextIsPastedIntoTheFieldAndShared() {
        // The system clip is set before the panel opens, and the panel and the toolbar then show
        // it.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, "hello"));
        View panel = open(R.id.menu_clipboard);
        EditText field = new EditText(app);
        // Points the IME's private input connection at a real EditText, so a paste from the panel
        // lands in text the test can read.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", field.onCreateInputConnection(new EditorInfo()));
        assertEquals("hello", toolbarClip());
        assertEquals(View.GONE, panel.findViewById(R.id.tv_clipboard_empty).getVisibility());
        TestHelpers.tap(cell(panel, R.id.coverflow, 0).findViewById(R.id.tv1));
        assertEquals("hello", field.getText().toString());
        TestHelpers.tap(cell(panel, R.id.coverflow, 0).findViewById(R.id.button_share));
        // The started intent carries the send intent inside EXTRA_INTENT, and that inner intent
        // holds the clip text.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void atMostFivePinnedClipsLeadAndRemovedOnesGo() {
        for (int i = 1; i <= 6; i++) {
            // Clips are added with rising numbers, and the panel lists them newest first: c6 down
            // to c1.
            ClipboardRepository.getInstance().updateItem(new ClipBoardItem("c" + i, i));
        }
        View view = open(R.id.menu_clipboard);
        ClipboardPanel panel = ((ClipboardPanel.ClipboardAdapter) ((RecyclerView) view.findViewById(R.id.coverflow)).getAdapter()).getPanel();
        assertEquals(List.of("c6", "c5", "c4", "c3", "c2", "c1"), texts(panel.items));
        // Each pin puts the last row on top; the sixth is refused.
        for (int i = 0; i < 6; i++) {
            // Trace: position 5 is the last row each time, so the taps pin c1, c2, c3, c4 and c5
            // in turn, each going above the ones pinned before it; the sixth tap, on c6, hits the
            // limit of five and only shows a toast.
            TestHelpers.tap(cell(view, R.id.coverflow, 5).findViewById(R.id.button_top));
        }
        assertEquals(app.getString(R.string.clipboard_top_limited), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("^c5", "^c4", "^c3", "^c2", "^c1", "c6"), texts(panel.items));
        // Unpinned, a clip leads the others as the newest.
        TestHelpers.tap(cell(view, R.id.coverflow, 1).findViewById(R.id.button_top));
        // Unpinning c4 at position 1 puts it below all the pinned clips but ahead of c6.
        assertEquals(List.of("^c5", "^c3", "^c2", "^c1", "c4", "c6"), texts(panel.items));
        List<ClipBoardItem> stored = ClipboardRepository.getInstance().getItems();
        // The repository's items, put in their natural sort order, must match the panel's order,
        // so ClipBoardItem's ordering and the panel agree.
        Collections.sort(stored);
        assertEquals(texts(panel.items), texts(stored));
        // The toolbar shows the clip in the panel's first row.
        assertEquals("c5", toolbarClip());
        // Removing position 0 six times deletes every clip, which empties the repository and shows
        // the empty view.
        for (int i = 0; i < 6; i++) {
            TestHelpers.tap(cell(view, R.id.coverflow, 0).findViewById(R.id.button_remove));
        }
        assertTrue(ClipboardRepository.getInstance().getItems().isEmpty());
        assertEquals(View.VISIBLE, panel.emptyView.getVisibility());
    }

    private void assertModes(boolean oneHand, boolean split, boolean floating) {
        assertEquals(oneHand, SettingsService.isOneHandMode());
        assertEquals(split, new SettingsService().isSplitMode());
        assertEquals(floating, KeyboardState.getInstance().isFloating());
        int width = ime.boardManager.get(BoardType.BOARD_INPUT).view.getLayoutParams().width;
        // One-hand mode is detected by the input board's width no longer being MATCH_PARENT.
        assertEquals(oneHand, width != FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /** A landscape phone: split is offered. */
    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void oneLayoutModeAtATimeAndFloatingGuardsItsOptions() {
        TestHelpers.tap(open(R.id.menu_layout).findViewById(R.id.one_hand));
        assertModes(true, false, false);
        // Choosing a mode closes the layout board, and reopening it marks one-hand as selected.
        assertNull(ime.boardManager.get(BoardType.BOARD_LAYOUT));
        assertEquals(View.VISIBLE, open(R.id.menu_layout).findViewById(R.id.one_hand_selected).getVisibility());
        TestHelpers.tap(open(R.id.menu_layout).findViewById(R.id.split));
        assertModes(false, true, false);
        TestHelpers.tap(open(R.id.menu_layout).findViewById(R.id.fl_float));
        assertModes(false, false, true);
        // Floating: the float option and then normal only leave floating, with the menu open.
        View menu = open(R.id.menu_layout);
        TestHelpers.tap(menu.findViewById(R.id.fl_float));
        TestHelpers.tap(menu.findViewById(R.id.normal));
        assertModes(false, false, false);
        // Leaving floating through normal keeps the layout menu open; a second tap on normal, when
        // no longer floating, closes it.
        assertNotNull(ime.boardManager.get(BoardType.BOARD_LAYOUT));
        TestHelpers.tap(menu.findViewById(R.id.normal));
        assertNull(ime.boardManager.get(BoardType.BOARD_LAYOUT));
        // In portrait the split option is hidden.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        assertEquals(View.GONE, open(R.id.menu_layout).findViewById(R.id.split).getVisibility());
    }

    private static List<String> previews(List<Item> items) {
        List<String> previews = new ArrayList<>();
        for (Item item : items) {
            // Rows that are not fonts show up as "card", so a list compares as previews with the
            // cards in place.
            previews.add(item instanceof ZalleRioItem ? ((ZalleRioItem) item).font.mPreview : "card");
        }
        return previews;
    }

    @Test
    public void popularFontsAreCappedAndATakenOneMovesToMyFonts() throws Exception {
        ApiServer server = TestHelpers.startServer();
        View panel = open(R.id.menu_font);
        List<Item> popular = items(panel, R.id.rvPopular);
        // The first item is there before the server answers, so the wait lasts until more than one
        // item has arrived.
        TestHelpers.waitUntil(() -> popular.size() > 1);
        // The action card, ten fonts (a page) and the "more" card.
        assertEquals(12, popular.size());
        assertTrue(popular.get(11) instanceof ActionItem);
        // Remembers the preview of the font at position 2, then taps it.
        String taken = previews(popular).get(2);
        TestHelpers.tap(cell(panel, R.id.rvPopular, 2));
        List<Item> again = items(open(R.id.menu_font), R.id.rvPopular);
        TestHelpers.waitUntil(() -> again.size() > 1);
        // When reopened, the popular row holds 10 items and no longer contains the tapped font.
        assertEquals(10, again.size());
        assertFalse(previews(again).contains(taken));
        // The my-fonts row reads as a card, an entry whose preview is null, and then the tapped
        // font.
        assertEquals(Arrays.asList("card", null, taken), previews(items(open(R.id.menu_font), R.id.rvMyZalleRio)));
        server.stop();
    }

    @Test
    public void failedFontRequestToasts() throws Exception {
        // The stub server, stopped: nothing answers.
        TestHelpers.startServer().stop();
        open(R.id.menu_font);
        String error = app.getString(R.string.connection_error_network);
        // The failed request shows the network error toast.
        TestHelpers.waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }
}
