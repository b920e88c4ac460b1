package theme;

/**
 * Hears that the keyboard's themes changed; the theme is null when no single one is meant.
 */
public interface ThemeChangeListener {
    void onThemeChanged(ThemeItem theme);
}
