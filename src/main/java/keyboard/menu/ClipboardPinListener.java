/*
 * Handles a click on a row's pin button by toggling the pinned flag of the item at the captured
 * position in the panel's list. The branch is chosen from the pinned flag of the item captured at
 * bind time, while the item changed is the one currently at that position in the panel list.
 * Unpinning re-sorts the list. Pinning first checks a limit of five pinned items, then moves the
 * item to index 0. Either way the timestamp is set to now, the repository is updated and the
 * adapter is told of the move. The toolbar update and the event log run after every click,
 * including refused or skipped ones.
 */
package keyboard.menu;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import toolbar.ToolbarManager;
import utils.ServiceUtils;

public final class ClipboardPinListener implements View.OnClickListener {

    public final ClipBoardItem item;
    public final int position;
    public final ClipboardPanel.ClipboardAdapter adapter;

    public ClipboardPinListener(ClipboardPanel.ClipboardAdapter adapter, ClipBoardItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClipboardPanel panel = adapter.getPanel();
        if (item.isTop()) {
            // Unpin: re-sort and move the item back to its place
            if (position >= 0) {
                ArrayList<ClipBoardItem> items = panel.items;
                if (items != null && position < items.size()) {
                    ClipBoardItem clipItem = panel.items.get(position);
                    if (clipItem != null && clipItem.isValid() && panel.clipStore != null) {
                        clipItem.setTimestamp(System.currentTimeMillis());
                        clipItem.setTop(false);
                        // Re-sorting with the natural ordering gives the unpinned item its place,
                        // and its new index is looked up after the sort.
                        Collections.sort(panel.items);
                        panel.clipStore.updateItem(clipItem);
                        if (panel.adapter != null) {
                            if (panel.items.size() > 1) {
                                int newIndex = panel.items.indexOf(clipItem);
                                if (newIndex >= 0) {
                                    // The move is reported first, then every row between the old
                                    // and new index is marked changed so those rows rebind with
                                    // fresh positions. Example: going from 4 to 1 notifies a move
                                    // 4 to 1 and a change starting at 1 with count 4.
                                    if (position > newIndex) {
                                        panel.adapter.notifyItemMoved(position, newIndex);
                                        panel.adapter.notifyItemRangeChanged(newIndex, position - newIndex + 1);
                                    } else if (position == newIndex) {
                                        panel.adapter.notifyItemRangeChanged(newIndex, 1);
                                    } else {
                                        panel.adapter.notifyItemMoved(position, newIndex);
                                        panel.adapter.notifyItemRangeChanged(position, newIndex - position + 1);
                                    }
                                }
                            } else {
                                // With a single item no move is possible, so the whole list is
                                // redrawn.
                                panel.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else {
            ArrayList<ClipBoardItem> items = panel.items;
            boolean limitReached;
            if (items != null && !items.isEmpty()) {
                int pinnedCount = 0;
                for (ClipBoardItem clipItem : panel.items) {
                    if (clipItem != null && clipItem.isTop()) {
                        pinnedCount++;
                    }
                }
                // Pinned items are counted over the whole list, skipping null entries. With five
                // already pinned, the click only shows the limit toast.
                limitReached = pinnedCount >= 5;
            } else {
                limitReached = false;
            }
            if (limitReached) {
                ServiceUtils.showToast(R.string.clipboard_top_limited);
            } else if (position >= 0) {
                ArrayList<ClipBoardItem> currentItems = panel.items;
                if (currentItems != null && position < currentItems.size()) {
                    ClipBoardItem clipItem = panel.items.get(position);
                    if (clipItem != null && clipItem.isValid() && panel.clipStore != null) {
                        // Pin: move the item to the top of the list
                        clipItem.setTimestamp(System.currentTimeMillis());
                        clipItem.setTop(true);
                        // Removing and then inserting at 0 puts the pinned item first without
                        // sorting.
                        panel.items.remove(position);
                        panel.items.add(0, clipItem);
                        panel.clipStore.updateItem(clipItem);
                        if (panel.adapter != null) {
                            if (panel.items.size() > 1) {
                                panel.adapter.notifyItemMoved(position, 0);
                                // Every row is marked changed because all positions from 0 up to
                                // the old one shift by one. The list is then scrolled so the
                                // pinned row shows at the top.
                                panel.adapter.notifyItemRangeChanged(0, panel.items.size());
                                LinearLayoutManager layoutManager = panel.layoutManager;
                                if (layoutManager != null) {
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                panel.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        ToolbarManager.getInstance().update();
        AppEventLogger.logAction("copy_paste_tip", "pin", "click", null, null);
    }

}
