// Stand-in for the ad network SDK behind ads.AdManager, which cannot be had here. Every request
// is filled at once with a placeholder ad (a native one has placeholder texts, icon and media); a
// full-screen ad is only logged.
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    public static boolean load(Context context, String placement) {
        return true;
    }

    /** The filled native ad of the placement. */
    public static NativeAd nativeAd(String placement) {
        return new NativeAd(placement);
    }

    public static final class NativeAd {
        public final String placement;
        public final String headline;
        public final String body = "A placeholder ad";
        public final String callToAction = "Open";
        public final Drawable icon = new ColorDrawable(Color.rgb(255, 160, 0));

        NativeAd(String placement) {
            this.placement = placement;
            this.headline = "Ad: " + placement;
        }
    }

    /** The placeholder ad's view; a native ad's media. */
    public static View createAdView(Context context, String placement) {
        TextView view = new TextView(context);
        view.setText("Ad: " + placement);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.rgb(255, 224, 130));
        view.setTextColor(Color.BLACK);
        return view;
    }

    public static void showFullScreen(Activity activity, String placement) {
        Log.i("AdNetwork", "full-screen ad shown: " + placement);
    }
}
