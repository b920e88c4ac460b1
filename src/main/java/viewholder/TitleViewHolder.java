/*
 * Companion.create inflates title_item, whose root must be a TextView for the cast, and bind
 * writes the TitleItem's title into it.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * A title row.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public TitleViewHolder(TextView itemView) {
        super(itemView);
    }

    /**
     * setText replaces the text on every bind, so a recycled row keeps no earlier title.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }

    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder((TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.title_item, parent, false));
        }
    }
}
