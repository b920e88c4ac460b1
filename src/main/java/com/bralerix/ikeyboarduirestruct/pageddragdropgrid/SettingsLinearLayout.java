/*
 * A LinearLayout with nothing added; it has only the two-argument constructor that layout
 * inflation uses.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the keyboard's layout menu.
 */
public final class SettingsLinearLayout extends LinearLayout {

    public SettingsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
