/*
 * A coroutine body that loads the home tabs into the view model. It marks the state loading and
 * enqueues the request. A reply stores the tabs, then marks success; a failure marks error. It
 * returns Unit at once, and the results arrive later through the callback.
 */
package app.home;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import load.LoadState;
import retrofit2.Response;

/**
 * Loads the home tabs from the server into the view model.
 */
public final class HomeLoadAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final HomeViewModel viewModel;

    /**
     * The continuation is not kept, since invoke does its work without suspending.
     */
    public HomeLoadAction(HomeViewModel viewModel, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.stateData.setValue(LoadState.LOADING);
        RequestManager.getInstance().getService().getTabs().enqueue(new RequestManager.RequestCallback<ResultData<List<HomeTab>>>() {
            @Override
            public void onDataLoaded(Response<ResultData<List<HomeTab>>> response, Object data) {
                // The tabs are set before SUCCESS, so an observer of the state already finds them
                // in resultData.
                viewModel.resultData.setValue(response.body().data);
                viewModel.stateData.setValue(LoadState.SUCCESS);
            }

            @Override
            public void onFailure() {
                viewModel.stateData.setValue(LoadState.ERROR);
            }
        });
        return Unit.INSTANCE;
    }
}
