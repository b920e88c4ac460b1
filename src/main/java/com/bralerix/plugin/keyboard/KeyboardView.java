// Stand-in: the keyboard renderer is not rebuilt here; layouts only need the view to exist.
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Place of the keyboard in a preview layout.
 */
public final class KeyboardView extends View {

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
