/*
 * Touch handling is split between the intercept and touch callbacks. Intercept records the down
 * point and row, and claims the gesture once a horizontal move in mode 2 passes slop. onTouchEvent
 * then moves that row and settles it open or closed on release. Open rows are kept in
 * recoverAnimations, which close, closeAll and detach drain through the callback. The constructor
 * sets only the callback, so recyclerView, slop, the velocities and mode are set from outside.
 */
package swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides list rows sideways, as RecyclerView's ItemTouchHelper swipes them, to show what lies past
 * their right edge. A row follows the finger up to its threshold; let go, it opens when flung left
 * or dragged past half the threshold, and closes otherwise. Open rows close when they leave the list
 * (and, through ItemScrollListener, when it scrolls).
 */
public final class SwipeTouchHelper extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {

    /** A row that slides: the part that moves, its content and how far it opens. */
    public interface ItemViewHolder {
        View getSwipeView();

        View getContentView();

        float getSwipeThreshold();
    }

    /** An open row. */
    public static final class RecoverAnimation {
        public final RecyclerView.ViewHolder viewHolder;

        public RecoverAnimation(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }

    public final SwipeCallback callback;
    public RecyclerView recyclerView;
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
    /**
     * Created lazily by track and released by untrack; it is null between gestures.
     */
    public VelocityTracker velocityTracker;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int slop;
    /** Rows slide only in mode 2. */
    public int mode;

    private RecyclerView.ViewHolder touched;
    private RecyclerView.ViewHolder swiping;
    private float downX;
    private float downY;
    private float startTranslation;

    public final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            track(e);
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                View child = rv.findChildViewUnder(downX, downY);
                // Null when the press is not on a row; a null holder fails the instanceof test, so
                // no swipe starts.
                touched = child == null ? null : rv.getChildViewHolder(child);
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - downX;
                // The move must pass slop and be more horizontal than vertical, so vertical drags
                // still scroll the list.
                if (mode == 2 && touched instanceof ItemViewHolder && Math.abs(dx) > slop
                        && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    swiping = touched;
                    // Starting from the current translation lets an open row be dragged from its
                    // open position instead of jumping back to zero.
                    startTranslation = ((ItemViewHolder) touched).getSwipeView().getTranslationX();
                    return true;
                }
            } else {
                // An up or cancel without a swipe ends the gesture and frees the tracker.
                untrack();
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            track(e);
            // swiping is set just before intercept returns true, which is the only way this
            // callback gets events.
            View row = ((ItemViewHolder) swiping).getSwipeView();
            float threshold = ((ItemViewHolder) swiping).getSwipeThreshold();
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // The translation is clamped between -threshold and 0. With a threshold of 120 and
                // a start at 0, a 200 px leftward drag gives -120, and any rightward drag gives 0.
                row.setTranslationX(Math.max(-threshold, Math.min(0, startTranslation + e.getX() - downX)));
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Velocity is in pixels per second, capped at maxSwipeVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                float velocity = velocityTracker.getXVelocity();
                // The row opens on a leftward fling faster than swipeEscapeVelocity. It also opens
                // with no fast rightward fling when it sits past half the threshold: with a
                // threshold of 120, a slow release at -70 opens and one at -50 closes.
                boolean open = velocity < -swipeEscapeVelocity
                        || velocity <= swipeEscapeVelocity && row.getTranslationX() < -threshold / 2;
                // Closing first resets the translation and drops any old entry for this row, so
                // reopening does not list it twice.
                close(swiping);
                if (open) {
                    row.setTranslationX(-threshold);
                    recoverAnimations.add(new RecoverAnimation(swiping));
                }
                swiping = null;
                untrack();
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public SwipeTouchHelper(SwipeCallback callback) {
        this.callback = callback;
    }

    private void track(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void untrack() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private void close(RecyclerView.ViewHolder viewHolder) {
        callback.clearView(viewHolder);
        recoverAnimations.removeIf(animation -> animation.viewHolder == viewHolder);
    }

    public void closeAll() {
        for (RecoverAnimation animation : recoverAnimations) {
            callback.clearView(animation.viewHolder);
        }
        recoverAnimations.clear();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A row leaving the list is closed and dropped from the open rows.
        close(recyclerView.getChildViewHolder(view));
    }
}
