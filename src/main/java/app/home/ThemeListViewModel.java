/*
 * Loads one home tab's theme cards by request key and publishes the load state, the cards and a
 * network-failure flag. load marks loading and lowers the flag. On a reply, each server page item
 * is wrapped as a card; on a failure, the error state is set and the flag raised.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import load.LoadState;
import retrofit2.Response;

/**
 * State of one tab page: the theme cards of its request key.
 */
public final class ThemeListViewModel extends ViewModel {

    public final MutableLiveData<LoadState> stateData = new MutableLiveData<>();

    public final MutableLiveData<List<Item>> resultData = new MutableLiveData<>();

    /** True when the last load failed for the network. */
    public final MutableLiveData<Boolean> eventData = new MutableLiveData<>();

    /** Whether the failure was already shown; retry clears it. */
    public final MutableLiveData<Boolean> errorShown = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Empty until the page sets it. load sends whatever key is present, so it must be set before
     * the first load.
     */
    public String requestKey = "";

    public void load() {
        stateData.setValue(LoadState.LOADING);
        // Lowered on every load, so a retry does not leave the earlier failure flag raised while
        // it runs.
        eventData.setValue(Boolean.FALSE);
        RequestManager.getInstance().getService().getTabThemes(requestKey).enqueue(new RequestManager.RequestCallback<ResultData<List<PageItem>>>() {
            @Override
            public void onDataLoaded(Response<ResultData<List<PageItem>>> response, Object data) {
                // A fresh list for each reply. With two page items from the server, the cards list
                // holds two ThemePageItems in server order.
                List<Item> items = new ArrayList<>();
                for (PageItem pageItem : response.body().data) {
                    items.add(new ThemePageItem(pageItem));
                }
                resultData.setValue(items);
                stateData.setValue(LoadState.SUCCESS);
            }

            @Override
            public void onFailure() {
                stateData.setValue(LoadState.ERROR);
                eventData.setValue(Boolean.TRUE);
            }
        });
    }
}
