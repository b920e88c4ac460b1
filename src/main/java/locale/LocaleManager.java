package locale;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.Locale;

/**
 * The keyboard's current input language: the one chosen on the language screen, kept in
 * preferences, else the device's.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();

    private static final String KEY_LANGUAGE = "language";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("language_settings", Context.MODE_PRIVATE);
    }

    public Locale getCurrentLocale() {
        String chosen = preferences().getString(KEY_LANGUAGE, null);
        return chosen == null ? Locale.getDefault() : Locale.forLanguageTag(chosen);
    }

    public void setCurrentLocale(Locale locale) {
        preferences().edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
    }
}
