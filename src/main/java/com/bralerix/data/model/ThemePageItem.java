/*
 * Wraps one server theme card so a list can show it as a row.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.dataset.PageItem;

/**
 * A theme card row.
 */
public final class ThemePageItem implements Item {

    /**
     * The card exactly as the server listed it.
     */
    private final PageItem pageItem;

    public ThemePageItem(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    public PageItem getPageItem() {
        return pageItem;
    }
}
