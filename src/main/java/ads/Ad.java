package ads;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import adnetwork.AdNetwork;

/**
 * One ad placement. A loaded ad is used up when it is shown; loading again fills it anew.
 */
public final class Ad {

    public interface Listener {
        void onAdLoaded(Ad ad);
    }

    public final String placement;

    public boolean loaded;

    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    Ad(String placement) {
        this.placement = placement;
    }

    void load(Activity activity) {
        loaded = AdNetwork.load(activity, placement);
        if (loaded) {
            for (Listener listener : listeners) {
                listener.onAdLoaded(this);
            }
        }
    }

    /** A listener added while the ad is loaded hears of it at once. */
    public void addListener(Listener listener) {
        if (listeners.add(listener) && loaded) {
            listener.onAdLoaded(this);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isLoaded(Object options) {
        return loaded;
    }

    /** Shows a full-screen ad, when one is loaded. */
    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            AdNetwork.showFullScreen(activity, placement);
        }
    }

    public void showIn(ViewGroup container) {
        loaded = false;
        container.removeAllViews();
        container.addView(AdManager.INSTANCE.createAdView(container, placement));
    }
}
