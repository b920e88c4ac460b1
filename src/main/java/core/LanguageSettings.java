package core;

import java.util.Locale;

import locale.LocaleManager;

/**
 * The keyboard's language settings, as loaded: the language it typed in then.
 */
public final class LanguageSettings {
    public static final LanguageSettings instance = new LanguageSettings();

    public Locale current = LocaleManager.INSTANCE.getCurrentLocale();
}
