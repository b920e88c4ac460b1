/*
 * Drives single screens under Robolectric and pushes values straight into their LiveData fields or
 * view models, then checks the views that their observers update. Each test builds its activity
 * through setup, so the observers are attached before the test sets any value. The one test that
 * needs server data starts the stub server and stops it once the download has ended. Most checks
 * use isShown, which also needs every ancestor to be visible; the loading-bar test reads
 * getVisibility because only that one view matters there.
 */
package app.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.google.gson.Gson;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.DiyThemeSaveBinding;
import databinding.ThemeDetailBinding;
import server.ApiServer;
import testing.TestHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveDataObserverTest {

    /**
     * JUnit makes a new test instance for each test and Robolectric gives each test its own
     * application, so this field never carries state from one test to the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void soundProgressShowsOnlyZeroTo100AndCompletesAt100() throws Exception {
        ApiServer server = TestHelpers.startServer();
        Intent intent = new Intent(app, SoundContentActivity.class).putExtra("key_package_name", "theme.pack.mint");
        SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class, intent).setup().get();
        // The completed view appears once the download has finished, so waiting on it means the
        // server's work is done and it can be stopped before the values below are pushed by hand.
        View completed = activity.getBinding().completedView;
        TestHelpers.waitUntil(completed::isShown);
        server.stop();
        TextView text = activity.findViewById(R.id.progressTV);
        assertEquals("100%", text.getText().toString());
        // 101 and -1 lie outside the 0 to 100 range and are expected to be ignored, so the text
        // stays at 100%; 0 is inside the range and shows as 0%.
        activity.progress.setValue(101);
        activity.progress.setValue(-1);
        assertEquals("100%", text.getText().toString());
        activity.progress.setValue(0);
        assertEquals("0%", text.getText().toString());
        // Setting the progress back to 0 is expected not to hide the completed view, so completion
        // stays once it has been reached.
        assertTrue(completed.isShown());
    }

    @Test
    public void saveStatusApplyShowsApplyElseTheAdUnlock() {
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class).setup().get();
        DiyThemeSaveBinding binding = activity.getBinding();
        // Before the test changes anything, the screen shows the apply button and hides the ad
        // unlock, its background and the loading image.
        assertTrue(binding.tvDiyThemeSaveApply.isShown());
        assertFalse(binding.tvAdUnlock.isShown() || binding.bgAdView.isShown() || binding.loadingIV.isShown());
        // A null status is expected to hide apply and show the ad unlock with its background; the
        // loading image is not checked at this point.
        activity.saveStatus.setValue(null);
        assertFalse(binding.tvDiyThemeSaveApply.isShown());
        assertTrue(binding.tvAdUnlock.isShown() && binding.bgAdView.isShown());
    }

    @Test
    public void rewardClickShowsALoadedAdElseLoadsOneFirst() {
        // Builds a locked wallpaper from JSON that holds only a lock flag and an empty content
        // image URL.
        Wallpaper locked = new Gson().fromJson("{\"lock\":true,\"content\":{\"imageUrl\":\"\"}}", Wallpaper.class);
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent(app, WallpaperDetailActivity.class).putExtra("wallpaper", locked)).setup().get();
        // Records, in order, every value the loading flag takes once the observer is added; the
        // activity is resumed after setup, so each value is delivered straight away.
        List<Boolean> loading = new ArrayList<>();
        activity.getLoadingViewModel().loading.observe(activity, loading::add);
        View reward = activity.findViewById(R.id.tvAction);
        // The first click is expected to find an ad already loaded and show it without ever
        // setting the loading flag.
        reward.performClick();
        assertTrue(loading.isEmpty());
        // The ad was used up: the second click loads one, shows the loading bar until it is shown.
        reward.performClick();
        // Idling the main looper lets the posted ad load run to its end, so the flag goes true and
        // then false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), loading);
        // Once the loaded ad has been shown, the pending reward request is expected to be cleared.
        assertFalse(activity.getRewardViewModel().rewardRequested);
    }

    @Test
    public void themeContentOpensTheTryScreenUnlessThePackageIsBlank() {
        Intent intent = new Intent(app, ThemeContentActivity.class).putExtra("key_package_name", "theme.pack.lava")
                .putExtra("key_category_name", app.getString(R.string.title_category_foryou));
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
        // The package name is not blank, so the click is expected to start the try screen with the
        // name and a key_locked extra of true, and to finish this screen.
        activity.findViewById(R.id.applyTV).performClick();
        Intent tryScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyboardTryActivity.class.getName(), tryScreen.getComponent().getClassName());
        assertEquals("theme.pack.lava", tryScreen.getStringExtra("name"));
        assertTrue(tryScreen.getBooleanExtra("key_locked", false));
        assertTrue(activity.isFinishing());

        // A package name of a single space counts as blank: the click starts nothing and the
        // screen stays open.
        ThemeContentActivity blank = Robolectric.buildActivity(ThemeContentActivity.class,
                new Intent(app, ThemeContentActivity.class).putExtra("key_package_name", " ")).setup().get();
        blank.findViewById(R.id.applyTV).performClick();
        assertNull(shadowOf(blank).getNextStartedActivity());
        assertFalse(blank.isFinishing());
    }

    @Test
    public void detailLoadingFlagShowsTheLoadingBar() {
        // Opens preview mode, theme_details_type 1, without starting the stub server.
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_details_type", 1)).setup().get();
        // getBinding returns a wider type, so it is cast to the detail screen's binding.
        View bar = ((ThemeDetailBinding) activity.getBinding()).loadingBar;
        // setValue on the main thread calls active observers synchronously, so the bar's
        // visibility can be checked straight after each set without idling the looper.
        activity.getThemeViewModel().themeLoading.setValue(true);
        assertEquals(View.VISIBLE, bar.getVisibility());
        activity.getThemeViewModel().themeLoading.setValue(false);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
