/*
 * Robolectric tests of how native ads are laid out per placement. One opens ThemeDetailActivity
 * for a theme item and checks that its ad container first shows the native_banner placement's
 * title with no media_view. After resume it must show the native placement inside mediaView. The
 * other fills a bare FrameLayout through AdManager.showNativeAd for native5 and then native2, and
 * checks which media view id holds each ad's text.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralerix.model.app.Item;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import databinding.ThemeDetailBinding;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutTest {

    /**
     * The ad's text is expected in the group's first child, a TextView.
     */
    private static String firstText(ViewGroup group) {
        return ((TextView) group.getChildAt(0)).getText().toString();
    }

    @Test
    public void detailShowsItsBannerNativeWithoutMediaThenItsNativeInTheMaxLayoutOnceLoaded() {
        ActivityController<ThemeDetailActivity> detail = Robolectric.buildActivity(ThemeDetailActivity.class, ThemeDetailActivity.intentFactory
                .newItemIntent(RuntimeEnvironment.getApplication(), new Item("lava", ""), "Hot", "more_apps", 0, "")).create().start();
        FrameLayout container = ((ThemeDetailBinding) detail.get().getBinding()).adContainer;
        assertEquals("Ad: native_banner", ((TextView) container.findViewById(R.id.titleTV)).getText().toString());
        assertNull(container.findViewById(R.id.media_view));
        detail.resume();
        // Once the activity is resumed, the native placement's text must appear under mediaView.
        assertEquals("Ad: native", firstText(container.findViewById(R.id.mediaView)));
    }

    @Test
    public void otherPlacementsShowMediaOrTheNetworksView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdManager.INSTANCE.showNativeAd(container, "native5", null, activity);
        assertEquals("Ad: native5", firstText(container.findViewById(R.id.media_view)));
        // The container is reused, and native2's text must be found under mediaView, not under
        // media_view.
        AdManager.INSTANCE.showNativeAd(container, "native2", null, activity);
        assertEquals("Ad: native2", firstText(container.findViewById(R.id.mediaView)));
    }
}
