package theme;

/**
 * Change notifications of the theme registry.
 */
public final class ThemeNotifier {

    public interface ThemeListener {
        void onDataChanged();
    }
}
