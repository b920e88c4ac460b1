package tryout;

import androidx.lifecycle.Observer;

/**
 * Observer of the tryout's loadState. The tryout has no loading view, so a change shows nothing.
 */
public final class EventObserver implements Observer<Boolean> {

    public static final EventObserver INSTANCE = new EventObserver();

    @Override
    public void onChanged(Boolean loading) {
    }
}
