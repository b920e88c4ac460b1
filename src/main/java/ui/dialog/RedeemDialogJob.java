/*
 * Runs as a coroutine body. invoke only enqueues a request for the "redeem" tab's themes and
 * returns, and the callback fills or closes the dialog later. On data, each PageItem is wrapped in
 * a ThemePageItem, the spinner is hidden, and an AppsAdapter is installed whose click opens the
 * theme's detail and then dismisses the dialog.
 */
package ui.dialog;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.RedeemDialogBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

/**
 * Loads the themes offered for redeeming from the server into the dialog's list; a clicked theme
 * opens its detail. Without an answer the dialog closes.
 */
public final class RedeemDialogJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final RedeemDialog dialog;

    /**
     * The continuation is not kept; the job holds only the dialog.
     */
    public RedeemDialogJob(RedeemDialog dialog, Continuation<? super Unit> continuation) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RequestManager.getInstance().getService().getTabThemes("redeem").enqueue(new RequestManager.RequestCallback<ResultData<List<PageItem>>>() {
            @Override
            public void onDataLoaded(Response<ResultData<List<PageItem>>> response, Object data) {
                // The answer can arrive after the dialog's view is destroyed, and the binding
                // would then point at dead views, so the result is dropped.
                if (dialog.getView() == null) {
                    return;
                }
                List<ThemePageItem> items = new ArrayList<>();
                for (PageItem pageItem : response.body().data) {
                    items.add(new ThemePageItem(pageItem));
                }
                RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
                binding.loadingPB.setVisibility(View.GONE);
                binding.appsRV.setAdapter(new AppsAdapter(items, item -> {
                    // The position sent is the item's index in items, so the first theme reports
                    // 0, next to the "redeem_pop" and "redeem" values.
                    dialog.startActivity(ThemeDetailActivity.intentFactory.newItemIntent(dialog.requireContext(),
                            item.getPageItem().toItem(), "redeem_pop", "redeem", items.indexOf(item), ""));
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }));
            }

            @Override
            public void onFailure() {
                // dismiss would throw after the fragment's state is saved, so
                // dismissAllowingStateLoss is used, and only while the dialog is still added.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        return Unit.INSTANCE;
    }
}
