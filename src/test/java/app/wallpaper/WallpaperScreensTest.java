/*
 * Checks the wallpaper detail screen against the stub server's wallpaper list, and the paging of
 * the theme content previews. Before each test the server starts and its wallpaper list is fetched
 * on the test thread; after each test the server stops. The setAs helper taps apply and then one
 * option, and it waits until the choices have closed, because the checks that follow read
 * wallpaper ids and toasts that the set produces.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testing.TestHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ApiServer server;

    private List<Wallpaper> wallpapers;

    @Before
    public void startServer() throws Exception {
        server = TestHelpers.startServer();
        // execute runs the request on the calling thread, so the list is ready before the test
        // body runs.
        wallpapers = RequestManager.getInstance().getService().getWallpapers().execute().body().data;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A null wallpaper is put in as a null extra, which one test uses to open the screen with no
     * wallpaper.
     */
    private WallpaperDetailActivity open(Wallpaper wallpaper) {
        Intent intent = new Intent(app, WallpaperDetailActivity.class).putExtra("wallpaper", wallpaper);
        return Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
    }

    private static String text(WallpaperDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Apply, then the option; waits for the choices to close. */
    private static void setAs(WallpaperDetailActivity activity, int option) throws Exception {
        // The apply click adds the set-as choices; idling lets that fragment transaction commit so
        // the option view can be found. If the option is absent, findViewById returns null and the
        // click throws a NullPointerException.
        activity.findViewById(R.id.tvAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(option);
        view.performClick();
        // The choices are expected to hide as soon as the option is clicked, before the wait for
        // the fragment to go.
        assertFalse(view.isShown());
        TestHelpers.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) == null);
    }

    @Test
    public void feedShowsTheWallpaperThenTheOthersEachOpeningItsPage() throws Exception {
        WallpaperDetailActivity activity = open(wallpapers.get(0));
        RecyclerView feed = activity.findViewById(R.id.feedRV);
        // The feed fills asynchronously; more than two items means the other wallpapers have
        // arrived after the preview and the title rows.
        TestHelpers.waitUntil(() -> feed.getAdapter().getItemCount() > 2);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            types.add(feed.getAdapter().getItemViewType(i));
        }
        // Expected order: the opened wallpaper's preview row, a title row, then three
        // more-wallpaper rows.
        assertEquals(List.of(R.layout.wallpaper_preivew_item, R.layout.title_item, R.layout.more_wallpaper_item,
                R.layout.more_wallpaper_item, R.layout.more_wallpaper_item), types);
        assertEquals("@mira", text(activity, R.id.tvAuthorName));
        assertEquals("Apply", text(activity, R.id.tvAction));

        // The next wallpaper is locked and has no author; its unlock is the reward click.
        feed.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 is the first more-wallpaper row; its click is expected to start another
        // detail screen, which is built here from the recorded intent.
        WallpaperDetailActivity locked = Robolectric.buildActivity(WallpaperDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("", text(locked, R.id.tvAuthorName));
        assertEquals("Unlock", text(locked, R.id.tvAction));
        locked.findViewById(R.id.tvAction).performClick();
        // Unlike Apply, the Unlock click is expected to add no fragment at all.
        assertTrue(locked.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void setAsSetsHomeLockOrBothAndTellsTheHost() throws Exception {
        WallpaperDetailActivity activity = open(wallpapers.get(0));
        WallpaperManager manager = WallpaperManager.getInstance(app);
        setAs(activity, R.id.setAsWallpaperTV);
        assertEquals(app.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // Ids from the shadowed manager grow with each set; setting only home leaves the lock id
        // at 0.
        int home = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        assertTrue(home > 0);
        assertEquals(0, manager.getWallpaperId(WallpaperManager.FLAG_LOCK));
        setAs(activity, R.id.setAsLockscreenTV);
        assertEquals(home, manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        // Setting the lock screen gives it a newer id than home's and leaves home's id unchanged.
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > home);
        // Without a wallpaper the bundled one is set; the lock screen then follows the home screen.
        setAs(open(null), R.id.setAsBothTV);
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > home);
        assertEquals(-1, manager.getWallpaperId(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void themePreviewPagesTakeTurnsWhatsAppTelegramAllApps() {
        Intent intent = new Intent(app, ThemeContentActivity.class).putExtra("key_package_name", "theme.pack.lava");
        // The pager has three kinds of preview, so four positions are made and the fourth repeats
        // the first: titles cycle with the position.
        ViewPager pager = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get().findViewById(R.id.previewVP);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View page = (View) pager.getAdapter().instantiateItem(pager, i);
            tags.add(((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        }
        assertEquals(List.of("WhatsApp", "Telegram", "All apps", "WhatsApp"), tags);
    }
}
