package ads;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad layer: one ad per placement name ("max_banner", "native4", "apply", ...).
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    private final Map<String, Ad> ads = new HashMap<>();

    /** The placement's ad once it was ever loaded, else null. */
    public Ad getAd(String placement) {
        return ads.get(placement);
    }

    /** Loads the placement's ad unless one is waiting to be shown. */
    public void loadAd(Activity activity, String placement, Object options) {
        Ad ad = ads.get(placement);
        if (ad == null) {
            ad = new Ad(placement);
            ads.put(placement, ad);
        }
        if (!ad.loaded) {
            ad.load(activity);
        }
    }

    /** Shows the placement's ad in the container, loading it first when needed. */
    public void showAd(ViewGroup container, String placement, Object options, Activity activity) {
        loadAd(activity, placement, options);
        Ad ad = ads.get(placement);
        if (ad.loaded) {
            ad.showIn(container);
        }
    }

    /** Shows the placement's native ad in the container, as showAd does. */
    public void showNativeAd(ViewGroup container, String placement, Object options, Activity activity) {
        showAd(container, placement, options, activity);
    }
}
