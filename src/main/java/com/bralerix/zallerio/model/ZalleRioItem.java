/*
 * Wraps one font as a list item, holding it as given.
 */
package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A font cell.
 */
public final class ZalleRioItem implements Item {

    public final ZalleRioResouce font;

    public ZalleRioItem(ZalleRioResouce font) {
        this.font = font;
    }
}
