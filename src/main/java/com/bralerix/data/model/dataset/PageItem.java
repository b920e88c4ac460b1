package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;

/**
 * One theme card of a home tab, as the server lists it.
 */
public final class PageItem {
    private String title;
    private String thumbUrl;
    private String thumbUrlGif;
    private String key;
    private String pkgName;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    // Animated preview; null when the server has none.
    public String getThumbUrlGif() {
        return thumbUrlGif;
    }

    public Item toItem() {
        return new Item(key, pkgName);
    }
}
