package onlinetheme;

import theme.ThemeItem;

/**
 * A theme whose art comes from an installed theme package; this app's own package is the built-in one.
 */
public final class OnlineTheme extends ThemeItem {

    public OnlineTheme(String packageName, String name) {
        super(packageName, name);
    }
}
