package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Closes the open rows when the list starts to scroll.
 */
public final class ItemScrollListener extends RecyclerView.OnScrollListener {

    public final SwipeTouchHelper helper;

    public ItemScrollListener(SwipeTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            helper.closeAll();
        }
    }
}
