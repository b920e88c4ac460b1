package android.support.v4.media;

/**
 * Outlined StringBuilder.
 */
public final class c_2 {
    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}
