/*
 * Companion.create inflates native_ad_item, whose root must be a FrameLayout for the casts here.
 * bind hands that frame to the Ad's showIn.
 */
package viewholder;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.anonymous.smoke.R;

import ads.Ad;

/**
 * A row that shows a native ad.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public NativeAdViewHolder(FrameLayout itemView) {
        super(itemView);
    }

    public void bind(Ad ad) {
        // The row's root frame is the only view given to the ad.
        ad.showIn((FrameLayout) itemView);
    }

    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder((FrameLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_item, parent, false));
        }
    }
}
