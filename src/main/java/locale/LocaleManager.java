package locale;

import java.util.Locale;

/**
 * The keyboard's current input language.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();

    public Locale getCurrentLocale() {
        return Locale.getDefault();
    }
}
