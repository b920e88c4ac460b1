/*
 * Holds a NativeAdView root with two text views, a call-to-action text view and an icon image view
 * inside it, each stored by the constructor as given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of layout native_ad_without_media; its root is the ad's container.
 */
public final class NativeAdBinding implements ViewBinding {

    /**
     * Returned by getRoot, so the root itself is the Google Mobile Ads NativeAdView that the ad's
     * asset views are registered on.
     */
    private final NativeAdView rootView;

    public final TextView bodyTV;

    public final TextView ctaTV;

    public final ImageView iconIV;

    public final TextView titleTV;

    public NativeAdBinding(NativeAdView rootView, NativeAdView container, TextView bodyTV, TextView ctaTV,
            ImageView iconIV, TextView titleTV) {
        this.rootView = rootView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
