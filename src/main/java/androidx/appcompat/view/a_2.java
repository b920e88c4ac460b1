package androidx.appcompat.view;

/**
 * Outlined string concatenation.
 */
public final class a_2 {
    public static String d(String a, String b) {
        return a + b;
    }
}
