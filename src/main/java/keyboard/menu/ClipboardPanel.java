/*
 * Shows the clipboard history as a vertical list inside the keyboard menu. The constructor copies
 * the repository's items into the panel's own list and sorts it. It shows that list through the
 * inner adapter and attaches a swipe helper to the RecyclerView. The empty label is visible
 * whenever the list is null or empty. The adapter binds each row with listeners that capture the
 * row's position and reach back into this panel's list, repository, adapter and layout manager, so
 * those public fields are state shared with ClipboardPinListener. A click handled by onClick posts
 * the text of a tapped entry on the default EventBus.
 */
package keyboard.menu;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import base.BaseViewHolder;
import clipboard.ClipboardRepository;
import events.ClipboardEvent;
import listeners.ShareClickListener;
import swipe.ItemScrollListener;
import swipe.SwipeCallback;
import swipe.SwipeTouchHelper;
import tasks.ClipboardRunnable;
import theme.KeyboardSettings;
import ui.DimensUtils;

public final class ClipboardPanel extends BaseViewHolder implements View.OnClickListener {

    public Context context;
    public ClipboardRepository clipStore;
    public LinearLayoutManager layoutManager;
    public ClipboardAdapter adapter;
    public AppCompatTextView emptyView;
    /**
     * Panel-owned list in display order: index i is row i on screen. The adapter reads rows from
     * it, and pin clicks reorder it in place.
     */
    public ArrayList<ClipBoardItem> items;

    public ClipboardPanel(Context context, View view) {
        super(view);
        this.context = context;
        clipStore = ClipboardRepository.getInstance();
        View root = holderView;
        RecyclerView recyclerView = root.findViewById(R.id.coverflow);
        emptyView = root.findViewById(R.id.tv_clipboard_empty);
        // The empty label takes the theme's suggestion color, with 0 passed as the default to the
        // settings holder.
        final int textColor = KeyboardSettings.SettingsHolder.INSTANCE.getColor("colorSuggested", 0);
        emptyView.setTextColor(textColor);
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClipboardAdapter();
        recyclerView.setAdapter(adapter);
        SwipeCallback swipeCallback = new SwipeCallback();
        SwipeTouchHelper itemTouchHelper = new SwipeTouchHelper(swipeCallback);
        // Attach the swipe helper to the list, detaching it from any previous one
        RecyclerView attached = itemTouchHelper.recyclerView;
        // When the helper already belongs to this list, nothing is registered again, so its
        // decoration and listeners are not added twice.
        if (attached != recyclerView) {
            // Detaching from a previous list removes the helper's decoration, touch listener and
            // child-attach listener. It then calls the callback's clearView from the
            // recover-animation list, empties that list and recycles the velocity tracker, so no
            // touch state from the old list remains.
            if (attached != null) {
                attached.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.recyclerView.removeOnItemTouchListener(itemTouchHelper.itemTouchListener);
                itemTouchHelper.recyclerView.removeOnChildAttachStateChangeListener(itemTouchHelper);
                int size = itemTouchHelper.recoverAnimations.size();
                while (--size >= 0) {
                    SwipeTouchHelper.RecoverAnimation animation =
                            (SwipeTouchHelper.RecoverAnimation) itemTouchHelper.recoverAnimations.get(0);
                    itemTouchHelper.callback.clearView(animation.viewHolder);
                }
                itemTouchHelper.recoverAnimations.clear();
                VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.velocityTracker = null;
                }
            }
            itemTouchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // The escape velocity and its maximum are read from dimension resources in pixels, and
            // the slop comes from ViewConfiguration for the list's context, so swipe distances
            // follow the display density.
            itemTouchHelper.swipeEscapeVelocity = resources
                    .getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            itemTouchHelper.maxSwipeVelocity = resources
                    .getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            itemTouchHelper.slop = ViewConfiguration.get(itemTouchHelper.recyclerView.getContext())
                    .getScaledTouchSlop();
            itemTouchHelper.recyclerView.addItemDecoration(itemTouchHelper);
            itemTouchHelper.recyclerView.addOnItemTouchListener(itemTouchHelper.itemTouchListener);
            itemTouchHelper.recyclerView.addOnChildAttachStateChangeListener(itemTouchHelper);
            itemTouchHelper.recyclerView.addOnScrollListener(new ItemScrollListener(itemTouchHelper));
        }
        itemTouchHelper.mode = 2;
        // Copying into a new ArrayList lets the panel sort and reorder rows without touching the
        // collection the repository returned. Sorting uses ClipBoardItem's natural ordering.
        items = new ArrayList<>(clipStore.getItems());
        Collections.sort(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // This runs after the list is filled, so the label matches the initial snapshot.
        updateEmptyView();
    }

    /**
     * Shows the label with VISIBLE for a null or empty list and hides it with GONE otherwise. A
     * missing label view makes this a no-op.
     */
    public final void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // A panel without a context ignores all clicks.
        if (context == null) {
            return;
        }
        // Only a view with id tv1 is acted on. Its tag must hold the entry text as a String, and a
        // null or empty tag posts nothing.
        int id = v.getId();
        if (id == R.id.tv1) {
            String clipboardContent = (String) v.getTag();
            if (TextUtils.isEmpty(clipboardContent)) {
                return;
            }
            EventBus.getDefault().post(new ClipboardEvent(17, clipboardContent));
        }
    }

    /**
     * Holds no data of its own: every count and bind reads the outer panel's current items list,
     * so reassigning or reordering that list changes what the adapter shows.
     */
    public final class ClipboardAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row view to the
            // parent itself.
            View view = LayoutInflater.from(context).inflate(R.layout.setting_clipboard_item,
                    viewGroup, false);
            return new ClipboardViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ClipboardViewHolder holder = (ClipboardViewHolder) viewHolder;
            ClipBoardItem item = (items != null && position < items.size()) ? items
                    .get(position) : null;
            // A null content is shown, copied and shared as an empty string.
            String clipboardContent = item.getContent() == null ? "" : item.getContent();
            holder.contentText.setText(clipboardContent);
            // Listeners capture this position and text at bind time, so after the list is
            // reordered a row keeps stale values until it is rebound. ClipboardPinListener
            // therefore marks the moved range as changed.
            holder.contentText.setOnClickListener(new CopyClickListener(this, clipboardContent));
            holder.contentText.post(new ClipboardRunnable(holder, 4));

            ClipboardPinListener pinClickListener = new ClipboardPinListener(this, item, position);
            holder.topButton.setOnClickListener(pinClickListener);

            holder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
            holder.shareButton.setOnClickListener(new ShareClickListener(this, clipboardContent,
                    1));

            // Both branches set the styling because holders are recycled. A row that showed a
            // pinned item must lose the gray background, the pin icon and the split view when it
            // is reused for an unpinned one.
            if (item.isTop()) {
                holder.topIcon.setVisibility(View.VISIBLE);
                holder.itemRoot.setBackgroundColor(context.getResources()
                        .getColor(R.color.top_gray_background));
            } else {
                holder.topIcon.setVisibility(View.GONE);
                holder.itemRoot.setBackground(null);
            }
            holder.splitView.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        }

        @Override
        public final int getItemCount() {
            // A null list reports zero rows.
            return items == null ? 0 : items.size();
        }

        /**
         * Lets listeners outside this inner class reach the outer panel's items, repository,
         * adapter and layout manager.
         */
        ClipboardPanel getPanel() {
            return ClipboardPanel.this;
        }
    }

    /**
     * Looks up one row's views by id once per holder. For the swipe helper, it exposes the row
     * root as the view that slides, the text as the content view, and a threshold of 144 dp
     * converted to pixels for the row's context.
     */
    public static final class ClipboardViewHolder extends RecyclerView.ViewHolder
            implements SwipeTouchHelper.ItemViewHolder {

        public final View itemRoot;
        public View slideView;
        public View splitView;
        public View topIcon;
        public final TextView contentText;
        public View topButton;
        public View removeButton;
        public View shareButton;

        public ClipboardViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.rl_clipboard_item);
            contentText = itemView.findViewById(R.id.tv1);
            topButton = itemView.findViewById(R.id.button_top);
            shareButton = itemView.findViewById(R.id.button_share);
            removeButton = itemView.findViewById(R.id.button_remove);
            slideView = itemView.findViewById(R.id.slide);
            topIcon = itemView.findViewById(R.id.iv_clipboard_item_top);
            splitView = itemView.findViewById(R.id.view_button_split);
        }

        @Override
        public final View getSwipeView() {
            return itemRoot;
        }

        @Override
        public final View getContentView() {
            return contentText;
        }

        @Override
        public final float getSwipeThreshold() {
            return DimensUtils.dpToPx(itemView.getContext(), 144);
        }


    }

}
