package panel;

import android.content.Context;
import android.view.View;

/**
 * A keyboard panel that makes its own view.
 */
public abstract class BasePanel {

    public abstract View createView(Context context);
}
