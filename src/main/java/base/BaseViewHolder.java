package base;

import android.view.View;

/**
 * Holder of a keyboard panel's view.
 */
public abstract class BaseViewHolder {

    public final View holderView;

    public BaseViewHolder(View view) {
        holderView = view;
    }
}
