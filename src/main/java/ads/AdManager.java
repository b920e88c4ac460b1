package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import adnetwork.AdNetwork;
import ads.base.AdLayoutFactory;
import ads.base.AdViewHolder;
import ads.layout.MaxNative2Config;
import ads.layout.MaxNative3Config;
import ads.layout.NativeAdFactory;
import ads.layout.NativeAdMediaFactory;
import ads.max.LayoutConfig;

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

    /**
     * The layout a native placement is shown in: the detail screen's banner strip has no room for
     * media, the download dialog's ad has it, "native" and "native2" come from the MAX network in
     * its layouts. Null for other placements.
     */
    private static Object layoutOf(String placement) {
        switch (placement) {
            case "native_banner":
                return new NativeAdFactory();
            case "native5":
                return new NativeAdMediaFactory();
            case "native":
                return new MaxNative3Config();
            case "native2":
                return new MaxNative2Config();
            default:
                return null;
        }
    }

    /** The placement's ad view for the container: a native ad in its layout, else the network's view. */
    View createAdView(ViewGroup container, String placement) {
        Object layout = layoutOf(placement);
        if (layout instanceof AdLayoutFactory) {
            AdViewHolder holder = ((AdLayoutFactory) layout).inflate(container);
            holder.bind(AdNetwork.nativeAd(placement));
            return holder.itemView;
        }
        if (layout instanceof LayoutConfig) {
            LayoutConfig config = (LayoutConfig) layout;
            View view = LayoutInflater.from(container.getContext()).inflate(config.getLayoutResId(), container, false);
            ((ViewGroup) view.findViewById(config.getMediaViewId()))
                    .addView(AdNetwork.createAdView(container.getContext(), placement));
            return view;
        }
        return AdNetwork.createAdView(container.getContext(), placement);
    }
}
