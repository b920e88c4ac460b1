/*
 * Row holding only the heading text it shows.
 */
package com.bralerix.data.model;

/**
 * A title row.
 */
public final class TitleItem implements Item {

    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
