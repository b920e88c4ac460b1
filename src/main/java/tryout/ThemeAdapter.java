/*
 * Every row is built as a centred text view, whatever its view type, and each is bound as a
 * TryoutKeyboardTitle showing its time. setItems swaps the whole list and redraws all rows.
 */
package tryout;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The tryout list: a title row with the time.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows before setItems. setItems keeps the list it is
     * given, not a copy.
     */
    private List<Multiple> items = new ArrayList<>();

    public void setItems(List<Multiple> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is returned, but onCreateViewHolder builds the same view for every
        // type.
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new AppCompatTextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setGravity(Gravity.CENTER);
        // The padding of 24 above and below is in pixels.
        title.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((TryoutKeyboardTitle) items.get(position)).time);
    }
}
