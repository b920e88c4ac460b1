package localtheme;

import theme.ThemeItem;

/**
 * A theme bundled with the keyboard, the last place a package is looked up.
 */
public final class LocalTheme extends ThemeItem {

    public LocalTheme(String packageName, String name) {
        super(packageName, name);
    }
}
