package callbacks;

import androidx.lifecycle.Observer;

import app.home.ThemeListFragment;
import app.home.ThemeListViewModel;
import app.observers.NetworkErrorObserver;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class EventObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public EventObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 6: {
                // A tab page's network failure is toasted once, not again each time the page's
                // view comes back, until a retry clears errorShown.
                ThemeListViewModel viewModel = ((ThemeListFragment) host).getViewModel();
                if (Boolean.TRUE.equals(value) && !Boolean.TRUE.equals(viewModel.errorShown.getValue())) {
                    viewModel.errorShown.setValue(Boolean.TRUE);
                    NetworkErrorObserver.instance.onChanged(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
