/*
 * Holds the views of one native ad layout and fills them from a network NativeAd. Subclasses pass
 * in their bound views. bind copies the headline, body, call to action and icon, then adds the
 * network's ad view to the media group when the layout has one.
 */
package ads.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adnetwork.AdNetwork;

/**
 * The views of one native ad layout; a layout without media has none.
 */
public abstract class AdViewHolder {

    public final View itemView;
    private final TextView titleView;
    private final TextView bodyView;
    private final TextView ctaView;
    private final ImageView iconView;
    private final ViewGroup mediaView;

    protected AdViewHolder(View itemView, TextView titleView, TextView bodyView, TextView ctaView,
            ImageView iconView, ViewGroup mediaView) {
        this.itemView = itemView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.ctaView = ctaView;
        this.iconView = iconView;
        this.mediaView = mediaView;
    }

    /** Puts the ad's texts, icon and media into the views. */
    public void bind(AdNetwork.NativeAd ad) {
        titleView.setText(ad.headline);
        bodyView.setText(ad.body);
        ctaView.setText(ad.callToAction);
        iconView.setImageDrawable(ad.icon);
        // The media group is null for text-only layouts, which then show no media view at all.
        if (mediaView != null) {
            mediaView.addView(AdNetwork.createAdView(itemView.getContext(), ad.placement));
        }
    }
}
