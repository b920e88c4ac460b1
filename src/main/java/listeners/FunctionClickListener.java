package listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes a click on to a function of the clicked view.
 */
public final class FunctionClickListener implements View.OnClickListener {

    public final Function1 function;

    public FunctionClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
