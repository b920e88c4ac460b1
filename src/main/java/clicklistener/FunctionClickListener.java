package clicklistener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener whose case picks what it does for its host.
 */
public final class FunctionClickListener implements View.OnClickListener {

    public final Function1 host;

    public final int type;

    public FunctionClickListener(Function1 host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 9:
                // A tap on a keyboard preview row: the preview (false), not apply.
                host.invoke(Boolean.FALSE);
                break;
        }
    }
}
