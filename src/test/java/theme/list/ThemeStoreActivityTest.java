/*
 * Tests of the theme store's list fragment, fed either by the stub ApiServer or by an in-process
 * HttpServer. They cover leaving out themes that are installed as packages or already downloaded
 * as packs, opening a card's detail, showing no cards for eight or fewer themes, and the texts for
 * a server error and for a failed request, then a retry that loads. Before each test the shared
 * downloaded-theme list is cleared and a fresh stub server is started, which also points the base
 * URL property at it; after each test that server is stopped.
 */
package theme.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.bralerix.model.app.Item;
import com.bralerix.request.RequestManager;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import server.ApiServer;
import testing.TestHelpers;
import theme.KeyboardSettings;
import theme.holder.ThemeCardHolder;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Packs downloaded in other tests would otherwise count as owned here and be left out of
        // the list.
        KeyboardSettings.SettingsHolder.INSTANCE.downloadedThemes.clear();
        // The field is reassigned by the retry test, so stopServer stops whichever server is
        // current.
        server = TestHelpers.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ThemeListFragment open() {
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        // Expects the store's first fragment to be the ThemeListFragment.
        return (ThemeListFragment) store.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void storeShowsTheServerThemesNotInstalledOrOwnedAndOpensTheirDetail() throws Exception {
        // The first five of thirteen are skipped (four installed, one owned): past the drop to eight, the rest still come.
        for (String key : Arrays.asList("blue_smoke", "red_smoke", "green_smoke", "neon_cyan")) {
            PackageInfo installed = new PackageInfo();
            // Each key becomes an installed theme.pack package in the shadow PackageManager.
            installed.packageName = "theme.pack." + key;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        // Writing the pack file marks neon_pink as already downloaded.
        File pack = PackThemeDownloadService.packFile(app, "theme.pack.neon_pink");
        pack.getParentFile().mkdirs();
        Files.write(pack.toPath(), "{\"name\":\"Neon Pink\"}".getBytes());
        ThemeListFragment fragment = open();
        // Waits until adapter position 1 is bound, which means the answer has been shown.
        TestHelpers.waitUntil(() -> fragment.mContentRecyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Arrays.asList("gold_dust", "night_sky", "paper_white", "lava", "mint", "violet_haze", "graphite",
                "teal_wave"), fragment.mThemeAdapter.items.stream().map(thumb -> thumb.key).collect(Collectors.toList()));
        ((ThemeCardHolder) fragment.mContentRecyclerView.findViewHolderForAdapterPosition(1)).cardView.performClick();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("night_sky", ((Item) detail.getParcelableExtra("key_item")).key);
    }

    @Test
    public void eightThemesOrFewerGiveNoCards() throws Exception {
        String theme = "{\"key\":\"k\",\"pkg_name\":\"p\"}";
        // Builds a list of eight identical entries, the most that still gives no cards.
        byte[] body = ("{\"data\":{\"themeList\":[" + String.join(",", Collections.nCopies(8, theme)) + "]}}").getBytes();
        // Port 0 lets the system pick a free port, which is then read back for the base URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        System.setProperty(RequestManager.BASE_URL, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        ThemeListFragment fragment = open();
        // The list becomes visible once the answer is handled, and with eight entries the adapter
        // holds none.
        TestHelpers.waitUntil(() -> fragment.mContentRecyclerView.getVisibility() == View.VISIBLE);
        http.stop(0);
        assertEquals(0, fragment.mThemeAdapter.getItemCount());
    }

    @Test
    public void serverErrorAndFailureShowTheirTextAndRetryLoadsAgain() throws Exception {
        // The stub server answers 404 to a path it does not know.
        System.setProperty(RequestManager.BASE_URL, server.baseUrl + "missing/");
        ThemeListFragment fragment = open();
        // The title's parent is the empty-state view, which the last step expects hidden once
        // themes load.
        View emptyView = (View) fragment.mTitleText.getParent();
        TestHelpers.waitUntil(() -> fragment.mTitleText.getText().toString().equals("Server Error!"));
        // After the 404, the title reads "Server Error!" and the list is hidden.
        assertEquals(View.GONE, fragment.mContentRecyclerView.getVisibility());
        // With the server stopped, the retry's request fails and the title switches to the
        // server_error_text string.
        server.stop();
        fragment.mActionButton.performClick();
        TestHelpers.waitUntil(() -> fragment.mTitleText.getText().toString().equals(app.getString(R.string.server_error_text)));
        // The new server also resets the base URL to its root path, so the second retry reaches a
        // known path and loads all 13 themes.
        server = TestHelpers.startServer();
        fragment.mActionButton.performClick();
        TestHelpers.waitUntil(() -> fragment.mThemeAdapter.getItemCount() == 13);
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, fragment.mContentRecyclerView.getVisibility());
    }
}
