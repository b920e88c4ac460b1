package com.bralerix.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.service.PackThemeDownloadService;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private ApiServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(RequestManager.BASE_URL, server.baseUrl);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tabsListsAndThemesComeFromTheServer() throws Exception {
        ApiService api = RequestManager.getInstance().getService();
        List<HomeTab> tabs = api.getTabs().execute().body().data;
        assertEquals("neon", tabs.get(2).key);
        List<String> titles = new ArrayList<>();
        for (PageItem item : api.getTabThemes("neon", 1).execute().body().data) {
            titles.add(item.getTitle());
        }
        assertEquals(List.of("Neon Pink", "Neon Cyan", "Violet Haze"), titles);
        assertEquals(ApiServer.PAGE_SIZE, api.getThemeList("").execute().body().data.themeList.size());

        Theme theme = api.getTheme("lava").execute().body().data;
        assertEquals("theme.pack.lava", theme.pkg_name);
        // A missing theme is the server's 404, which the callback sorts as a server error.
        api.getTheme("none").enqueue(new RequestManager.RequestCallback() {
            @Override
            public void onServerError(Response response, String message) {
                events.add("server error " + response.code());
            }
        });
        waitFor("server error 404");
    }

    @Test
    public void packDownloadBroadcastsProgressThenStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(PackThemeDownloadService.ACTION_PROGRESS);
        filter.addAction(PackThemeDownloadService.ACTION_STATUS);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getStringExtra("url") + " " + intent.getIntExtra("progress", -1) + " "
                        + intent.getIntExtra("status", -1) + " " + intent.getBooleanExtra("show_tip", false));
            }
        }, filter);
        Theme theme = RequestManager.getInstance().getService().getTheme("mint").execute().body().data;
        download(app, theme.download_url, theme.pkg_name);
        waitFor(theme.download_url + " -1 1 false");
        assertEquals(theme.download_url + " 100 -1 false", events.get(0));
        File pack = new File(app.getFilesDir(), "themes/theme.pack.mint.pack");
        assertTrue(new String(java.nio.file.Files.readAllBytes(pack.toPath())).contains("\"name\":\"Mint\""));

        String missing = server.baseUrl + "packs/none.pack";
        download(app, missing, "none");
        waitFor(missing + " -1 3 true");
        assertFalse(new File(app.getFilesDir(), "themes/none.pack").exists());
    }

    /** Starts the download as the app does, then runs the service the way the system would. */
    private static void download(Application app, String url, String packageName) {
        PackThemeDownloadService.startDownload(app, "", url, packageName);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
    }

    private void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events + " lacks " + event, events.contains(event));
    }
}
