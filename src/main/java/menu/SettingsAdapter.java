/*
 * Shows the app menu's rows as plain text views built in code, each titled from its item's string
 * resource; callers fill the list, and a tap passes the row's item to onItemClick when one is set.
 */
package menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import ui.DimensUtils;

/**
 * The app menu's rows, one title each; a tap hands the row to onItemClick.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by callers, who must notify the adapter after changing it, as ItemObserver does.
     */
    public final List<SettingsItem> items = new ArrayList<>();

    public Function1<SettingsItem, ?> onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView row = new TextView(context);
        // 16 dp on every side, turned into pixels for this screen's density.
        int padding = DimensUtils.dpToPx(context, 16f);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(16f);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        holder.itemView.setOnClickListener(view -> {
            // A tap before onItemClick is set does nothing.
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
