package com.bralerix.menu.model;

/**
 * An action card: its background (a colour or picture resource, the flag says which; both are
 * set the same way), its icon and what a tap runs, if anything.
 */
public class ActionItem implements Item {

    public final int background;
    public final int icon;
    public final Runnable action;

    public ActionItem(int background, boolean colour, int icon, Runnable action) {
        this.background = background;
        this.icon = icon;
        this.action = action;
    }
}
