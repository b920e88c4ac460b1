package services;

/**
 * The keyboard's services.
 */
public enum ServiceType {
    SERVICE_SETTING
}
