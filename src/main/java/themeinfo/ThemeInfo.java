package themeinfo;

import theme.ThemeItem;

/**
 * A theme the user made (DIY).
 */
public final class ThemeInfo extends ThemeItem {

    public ThemeInfo(String packageName, String name) {
        super(packageName, name);
    }
}
