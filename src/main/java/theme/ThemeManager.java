package theme;

/**
 * Holds the one listener to theme changes, null while none is set.
 */
public final class ThemeManager {

    public ThemeChangeListener listener;

    public static final class Holder {
        public static final ThemeManager INSTANCE = new ThemeManager();
    }
}
