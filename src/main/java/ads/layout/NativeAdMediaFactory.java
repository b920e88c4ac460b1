/*
 * Builds the holder for a native ad with a media area. It inflates native_ad_with_media6 without
 * attaching it and looks up nine child views in a fixed order. At the first missing view it stops
 * with a NullPointerException naming that view's id. When all are found, a NativeAdMediaBinding is
 * wrapped in a NativeAdMediaHolder. The lifecycle callbacks are empty and images use CENTER_CROP.
 */
package ads.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.anonymous.smoke.R;

import ads.base.AdLayoutFactory;
import ads.base.AdViewHolder;

import databinding.NativeAdMediaBinding;

public final class NativeAdMediaFactory implements AdLayoutFactory {

    @Override
    public AdViewHolder inflate(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media6, parent, false);
        // i is set before each lookup, so on failure it still holds the id that was not found.
        int i = R.id.ad_button;
        AppCompatButton adButton = ViewBindings.findChildViewById(root, i);
        if (adButton != null) {
            i = R.id.adChoice;
            AppCompatTextView adChoice = ViewBindings.findChildViewById(root, i);
            if (adChoice != null) {
                i = R.id.ad_desc;
                AppCompatTextView adDesc = ViewBindings.findChildViewById(root, i);
                if (adDesc != null) {
                    i = R.id.ad_icon;
                    AppCompatImageView adIcon = ViewBindings.findChildViewById(root, i);
                    if (adIcon != null) {
                        // The cast to CardView comes only after the icon check. A root of another
                        // type throws ClassCastException here rather than the missing-view error.
                        CardView rootCard = (CardView) root;
                        i = R.id.ad_title;
                        AppCompatTextView adTitle = ViewBindings.findChildViewById(root, i);
                        if (adTitle != null) {
                            i = R.id.container;
                            // Here the NativeAdView is a child of the card, not the root, so the
                            // binding gets two different views for root and ad container.
                            NativeAdView container = ViewBindings.findChildViewById(root, i);
                            if (container != null) {
                                i = R.id.mediaGroup;
                                ConstraintLayout mediaGroup = ViewBindings.findChildViewById(root, i);
                                if (mediaGroup != null) {
                                    i = R.id.media_view;
                                    MediaView mediaView = ViewBindings.findChildViewById(root, i);
                                    if (mediaView != null) {
                                        i = R.id.rlAd;
                                        RelativeLayout rlAd = ViewBindings.findChildViewById(root, i);
                                        if (rlAd != null) {
                                            // adChoice, mediaGroup and rlAd must exist to reach
                                            // this point, but the binding is built from the root
                                            // card and the other six views.
                                            NativeAdMediaBinding binding = new NativeAdMediaBinding(rootCard, adButton,
                                                    adDesc, adIcon, adTitle, container, mediaView);
                                            return new NativeAdMediaHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        String name = root.getResources().getResourceName(i);
        // Example: a layout without media_view gets through seven lookups and fails on the eighth,
        // with i equal to R.id.media_view.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDetached() {

    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

}
