package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the swipe helper does to a row it lets go of: the row slides back closed.
 */
public final class SwipeCallback {

    public void clearView(RecyclerView.ViewHolder viewHolder) {
        ((SwipeTouchHelper.ItemViewHolder) viewHolder).getSwipeView().setTranslationX(0);
    }
}
