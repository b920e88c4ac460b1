/*
 * Builds the holder for a native ad without media. It inflates native_ad_without_media without
 * attaching it to the parent, and checks that the body, call-to-action, icon and title views
 * exist. It then wraps them in a NativeAdBinding inside a NativeAdTextHolder. The lifecycle
 * callbacks are empty and images use CENTER_CROP.
 */
package ads.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.anonymous.smoke.R;

import ads.base.AdLayoutFactory;
import ads.base.AdViewHolder;

import databinding.NativeAdBinding;

public final class NativeAdFactory implements AdLayoutFactory {

    @Override
    public AdViewHolder inflate(ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies the context and layout params; the
        // returned view is not added to it here.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_without_media, parent, false);
        // The layout's root element must itself be a NativeAdView, since it is passed to the
        // binding twice, as root view and as ad container.
        NativeAdView container = (NativeAdView) root;
        int i = R.id.bodyTV;
        TextView bodyTV = ViewBindings.findChildViewById(root, i);
        if (bodyTV != null) {
            i = R.id.ctaTV;
            TextView ctaTV = ViewBindings.findChildViewById(root, i);
            if (ctaTV != null) {
                i = R.id.iconIV;
                ImageView iconIV = ViewBindings.findChildViewById(root, i);
                if (iconIV != null) {
                    i = R.id.titleTV;
                    TextView titleTV = ViewBindings.findChildViewById(root, i);
                    if (titleTV != null) {
                        NativeAdBinding binding = new NativeAdBinding(container, container, bodyTV, ctaTV, iconIV,
                                titleTV);
                        return new NativeAdTextHolder(binding);
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        String name = root.getResources().getResourceName(i);
        // Example: if iconIV is missing, i still equals R.id.iconIV, so the message names that id
        // and titleTV is never looked up.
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
