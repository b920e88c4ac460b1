package com.bralerix.data.model.wallpaper;

/**
 * Who made a wallpaper.
 */
public final class Author {
    public String name;

    public String getName() {
        return name;
    }
}
