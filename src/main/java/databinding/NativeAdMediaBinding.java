/*
 * Holds a card for a native ad with media: a button, two text views, an icon and a Google Mobile
 * Ads MediaView, each stored by the constructor as given. The root is a CardView, so getRoot
 * returns the card, not a NativeAdView.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of layout native_ad_with_media6.
 */
public final class NativeAdMediaBinding implements ViewBinding {

    private final CardView rootView;

    public final AppCompatButton adButton;

    public final AppCompatTextView adDesc;

    public final AppCompatImageView adIcon;

    public final AppCompatTextView adTitle;

    /**
     * MediaView shows the ad's main image or video and has to sit inside a NativeAdView to be used
     * as the ad's media view.
     */
    public final MediaView mediaView;

    public NativeAdMediaBinding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc,
            AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container, MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.mediaView = mediaView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
