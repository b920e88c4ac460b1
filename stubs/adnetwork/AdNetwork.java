// Stand-in for the ad network SDK behind ads.AdManager, which cannot be had here. Every request
// is filled at once with a placeholder ad; a full-screen ad is only logged.
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {

    public static boolean load(Context context, String placement) {
        return true;
    }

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
