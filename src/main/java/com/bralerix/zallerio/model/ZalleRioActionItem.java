package com.bralerix.zallerio.model;

import com.bralerix.menu.model.ActionItem;

/**
 * A card of a font row ("popular" or "nomal" names the row); the fonts have no screen to open, so a
 * tap runs nothing.
 */
public final class ZalleRioActionItem extends ActionItem {

    public ZalleRioActionItem(int background, boolean colour, int icon, String row) {
        super(background, colour, icon, null);
    }
}
