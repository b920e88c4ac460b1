package services;

import settings.SettingsService;

/**
 * Finds the keyboard's services by type; the settings are the one there is.
 */
public final class ServiceLocator {

    private static final SettingsService SETTINGS = new SettingsService();

    public static Object getService(ServiceType type) {
        return SETTINGS;
    }
}
