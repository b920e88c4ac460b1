/*
 * Companion.create inflates loading_item for the parent's context. There is no bind step, so the
 * layout's own content is all it shows.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * A row that shows loading.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            // Passing parent with attachToRoot false keeps its layout params without adding the
            // view.
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }
}
