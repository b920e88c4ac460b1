/*
 * Companion.create inflates ad_placeholder_item for the parent's context, and the holder binds
 * nothing.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * A row kept free for an ad.
 */
public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public AdPlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Companion {
        public AdPlaceholderViewHolder create(ViewGroup parent) {
            // attachToRoot false leaves adding the view to RecyclerView while still applying the
            // parent's layout params.
            return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }
}
