package shared;

/**
 * The app's mode, read by the about screen.
 */
public final class ConstantsHolder {
    public static int mode;
}
