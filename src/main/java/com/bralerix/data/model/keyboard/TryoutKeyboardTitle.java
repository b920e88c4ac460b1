/*
 * Title row of the tryout list; the type passed in is what getItemType reports, and that picks the
 * row's layout.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

/**
 * The tryout list's title row, showing the time.
 */
public final class TryoutKeyboardTitle implements Multiple {

    public final int type;

    public final String time;

    public TryoutKeyboardTitle(int type, String time) {
        this.type = type;
        this.time = time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
