package tryout;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Started with the tryout screen: puts the view model's rows into the list, and once the
 * screen's theme is applied, tries the keyboard on the typing field.
 */
public final class TryoutLaunchBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final TryoutKeyboardActivity activity;

    public TryoutLaunchBlock(TryoutKeyboardActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        TryoutViewModel viewModel = activity.getViewModel();
        viewModel.itemList.observe(activity, activity.themeAdapter::setItems);
        viewModel.themeApplied.observe(activity, applied -> {
            if (applied) {
                activity.ensurePreviewVisible();
            }
        });
        return Unit.INSTANCE;
    }
}
