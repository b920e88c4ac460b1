/*
 * Robolectric tests of the home screen against a local ApiServer that each test starts before and
 * stops after. They cover the preview and tabs, and the apply flow through keyboard setup to the
 * tryout screen. They also cover the settings and DIY buttons, the collapsed app bar's colour, a
 * tab page's list and card click, error views and retries with the server down, and the layout,
 * holder and span each row kind gets.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.gson.Gson;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import databinding.HomeBinding;
import databinding.ThemeListBinding;
import holders.PreviewKeyboardViewHolder;
import holders.ThemePageViewHolder;
import server.ApiServer;
import testing.TestHelpers;
import viewholder.AdPlaceholderViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ApiServer server;

    /**
     * A fresh server per test lets one test stop it to force load failures without affecting the
     * others.
     */
    @Before
    public void startServer() throws Exception {
        server = TestHelpers.startServer();
    }

    @After
    public void stopServer() {
        // Stops whatever server the field holds at the end, including one restarted during the
        // test.
        server.stop();
    }

    private HomeFragment open() {
        // setup runs create, start and resume, so the fragment is attached before the test reads
        // it.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Relies on HomeFragment being the first fragment the activity holds.
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static boolean logged(String report) {
        // Matches by prefix, so a logged "keyboard_page/tab_show {tab=Hot}" also satisfies a check
        // for "keyboard_page/tab_show".
        return ShadowLog.getLogsForTag(AppEventLogger.TAG).stream().anyMatch(item -> item.msg.startsWith(report));
    }

    static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShowsPreviewAndTabsAndSendsApplyToSetupUntilTheKeyboardIsSet() throws Exception {
        HomeFragment fragment = open();
        HomeBinding binding = (HomeBinding) fragment.binding;
        // Tabs arrive from the server asynchronously. Three are expected, with New second.
        TestHelpers.waitUntil(() -> binding.tabLayout.getTabCount() == 3);
        assertEquals("New", binding.tabLayout.getTabAt(1).getText());
        assertNotNull(binding.KeyboardContainer.getDrawable());
        ShadowActivity home = shadowOf(fragment.requireActivity());

        binding.applyV.performClick();
        // While the keyboard is not yet set, apply starts the setup screen for a result.
        Intent setup = home.getNextStartedActivityForResult().intent;
        assertStarted(SetupKeyboardActivity.class, setup);
        // Setup waits for the keyboard to be on and chosen, then ends with RESULT_OK.
        SetupKeyboardActivity setupScreen = Robolectric.buildActivity(SetupKeyboardActivity.class, setup).setup().get();
        // The setup screen must keep running on focus with the helper's false state, and finish
        // with RESULT_OK once it is true.
        TestHelpers.setUpKeyboard(app, false);
        setupScreen.onWindowFocusChanged(true);
        assertFalse(setupScreen.isFinishing());
        TestHelpers.setUpKeyboard(app, true);
        setupScreen.onWindowFocusChanged(true);
        assertEquals(Activity.RESULT_OK, shadowOf(setupScreen).getResultCode());
        // Handing the OK result back to home makes it start the tryout screen with this package
        // and tryout type 1.
        home.receiveResult(setup, Activity.RESULT_OK, null);
        Intent tryout = home.getNextStartedActivity();
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
        assertEquals(1, tryout.getIntExtra("key_tryout_type", 0));
        // Clicking the preview opens TryoutKeyboardActivity directly, and both the apply and
        // preview clicks must be in the event log.
        binding.KeyboardContainer.performClick();
        assertStarted(TryoutKeyboardActivity.class, home.getNextStartedActivity());
        assertTrue(logged("keyboard_page/apply_click") && logged("keyboard_page/preview_click"));
        binding.appMore.performClick();
        assertEquals("com.bralerix.ui.settings.AppSettingsActivity", home.getNextStartedActivity().getComponent().getClassName());
        binding.diyFloatAction.performClick();
        assertStarted(DiyThemeSaveActivity.class, home.getNextStartedActivity());

        // The app bar turns neon once collapsed.
        binding.appActionBar.setExpanded(false, false);
        // Idling the main looper lets pending layout and listener work run before the colours are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        int neon = ContextCompat.getColor(app, R.color.neon_bg_color);
        // The app bar and the tab strip must both be ColorDrawables of neon_bg_color.
        assertEquals(neon, ((ColorDrawable) binding.appActionBar.getBackground()).getColor());
        assertEquals(neon, ((ColorDrawable) binding.tabLayout.getBackground()).getColor());
    }

    @Test
    public void tabPageShowsItsThemesAndOpensTheTappedOnesDetail() throws Exception {
        HomeFragment fragment = open();
        // Pages are created asynchronously, so the test waits for tag f0 in the child fragment
        // manager.
        TestHelpers.waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("f0") != null);
        ThemeListFragment page = (ThemeListFragment) fragment.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = ((ThemeListBinding) page.binding).recyclerList;
        TestHelpers.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Twelve rows are expected from the server's Hot data, and showing the tab must log
        // tab_show with tab=Hot.
        assertEquals(12, page.themeAdapter.getItemCount());
        assertTrue(logged("keyboard_page/tab_show {tab=Hot}"));
        ((ThemePageViewHolder) list.findViewHolderForAdapterPosition(1)).binding.previewIV.performClick();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertStarted(ThemeDetailActivity.class, detail);
        assertEquals("red_smoke", ((com.bralerix.model.app.Item) detail.getParcelableExtra("key_item")).key);
        assertEquals("Hot", detail.getStringExtra("key_source"));
        assertTrue(logged("keyboard_page/card_click {name=Red Smoke, key=, tab=Hot}"));
    }

    @Test
    public void failedLoadsShowTheirErrorAndRetryLoadsAgain() throws Exception {
        // Stopping the server before opening makes both the home load and the tab load fail.
        server.stop();
        HomeFragment fragment = open();
        HomeBinding binding = (HomeBinding) fragment.binding;
        View homeError = binding.statusView.getChildAt(1);
        TestHelpers.waitUntil(homeError::isShown);
        // A tab page's failure is toasted once, until its retry clears errorShown.
        HomeTab tab = new Gson().fromJson("{\"name\":\"Hot\",\"key\":\"hot\"}", HomeTab.class);
        // A page built directly by HomeTabProvider for a Hot tab parsed from JSON, and added
        // without a pager, tests the tab error path by itself.
        ThemeListFragment page = (ThemeListFragment) HomeTabProvider.INSTANCE.invoke(tab);
        fragment.requireActivity().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        ThemeListViewModel viewModel = page.getViewModel();
        TestHelpers.waitUntil(() -> Boolean.TRUE.equals(viewModel.errorShown.getValue()));
        // eventData is pushed after errorShown becomes true, and exactly one network-error toast
        // must follow.
        viewModel.eventData.setValue(true);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());

        // With a new server, clicking the home error reloads the tabs and hides the error.
        server = TestHelpers.startServer();
        homeError.performClick();
        TestHelpers.waitUntil(() -> binding.tabLayout.getTabCount() == 3);
        assertFalse(homeError.isShown());
        ((ThemeListBinding) page.binding).statusPage.getChildAt(1).performClick();
        assertFalse(viewModel.errorShown.getValue());
        TestHelpers.waitUntil(() -> page.themeAdapter.getItemCount() == 12);
    }

    @Test
    public void rowKindsGetTheirLayoutsHoldersAndSpans() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Loading the native placement first lets getAd return an ad for the NativeAdItem row.
        AdManager.INSTANCE.loadAd(activity, "native", null);
        ThemePageItem card = new ThemePageItem(new Gson().fromJson("{\"thumbUrl\":\"a.png\"}", PageItem.class));
        // Each row gives an item, the view type expected for it (a layout id) and the holder class
        // that type must create. An anonymous Item subclass must get the ad placeholder.
        Object[][] rows = {
                {new PreviewItem(app.getPackageName()), R.layout.preview_keyboard_item, PreviewKeyboardViewHolder.class},
                {new TitleItem("Hot"), R.layout.title_item, TitleViewHolder.class},
                {new LoadingItem(), R.layout.loading_item, LoadingViewHolder.class},
                {new NativeAdItem(AdManager.INSTANCE.getAd("native")), R.layout.native_ad_item, NativeAdViewHolder.class},
                {card, R.layout.more_apps_item_no_title, ThemePageViewHolder.class},
                {new Item() { }, R.layout.ad_placeholder_item, AdPlaceholderViewHolder.class}};
        ThemeListFragment page = new ThemeListFragment();
        ThemeSpanSizeLookup spans = new ThemeSpanSizeLookup(page);
        for (int i = 0; i < rows.length; i++) {
            // Rows are appended one at a time and checked at their own index, with the adapter
            // used directly and no list attached.
            page.themeAdapter.items.add(rows[i][0]);
            assertEquals(rows[i][1], page.themeAdapter.getItemViewType(i));
            RecyclerView.ViewHolder holder = page.themeAdapter.onCreateViewHolder(new FrameLayout(activity), (Integer) rows[i][1]);
            assertEquals(rows[i][2], holder.getClass());
            page.themeAdapter.onBindViewHolder(holder, i);
            // Theme cards take one span and every other kind takes two. For example, row 4, the
            // card, gets 1, and row 1, the title, gets 2.
            assertEquals(rows[i][0] == card ? 1 : 2, spans.getSpanSize(i));
        }
    }
}
