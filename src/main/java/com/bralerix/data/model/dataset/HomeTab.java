package com.bralerix.data.model.dataset;

/**
 * A home tab: its title and the request key its theme list is asked for with.
 */
public final class HomeTab {
    public String name;
    public String key;
}
