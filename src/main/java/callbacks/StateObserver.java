package callbacks;

import androidx.lifecycle.Observer;

import com.bralerix.ui.weiget.StatusPageView;

import app.home.ThemeListFragment;
import databinding.ThemeListBinding;
import load.LoadState;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class StateObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public StateObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 5: {
                // A tab page's load: loading or the error with its retry over the grid.
                StatusPageView statusPage = ((ThemeListBinding) ((ThemeListFragment) host).binding).statusPage;
                statusPage.setLoadingVisible(value == LoadState.LOADING);
                statusPage.setErrorVisible(value == LoadState.ERROR);
                break;
            }
        }
    }
}
