package downloadtheme;

import theme.ThemeItem;

/**
 * A theme whose pack was downloaded from the theme server.
 */
public final class DownloadedTheme extends ThemeItem {

    public DownloadedTheme(String packageName, String name) {
        super(packageName, name);
    }
}
