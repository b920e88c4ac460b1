package androidx.activity.result;

/**
 * Outlined StringBuilder of three strings.
 */
public final class a_2 {
    public static StringBuilder f(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
