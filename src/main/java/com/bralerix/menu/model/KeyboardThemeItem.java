/*
 * Menu cell that holds one theme for a keyboard menu row.
 */
package com.bralerix.menu.model;

import theme.ThemeItem;

/**
 * A theme cell.
 */
public final class KeyboardThemeItem implements Item {

    public final ThemeItem theme;

    public KeyboardThemeItem(ThemeItem theme) {
        this.theme = theme;
    }
}
