package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.List;

import load.LoadState;

/**
 * State of the home screen: the load of its tabs and the tabs.
 */
public final class HomeViewModel extends ViewModel {

    public final MutableLiveData<LoadState> stateData = new MutableLiveData<>();

    public final MutableLiveData<List<HomeTab>> resultData = new MutableLiveData<>();
}
