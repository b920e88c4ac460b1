package android.support.v4.media;

/**
 * Whether the keyboard floats (the app's own helper, not a support-library class).
 */
public final class a_2 {

    public static boolean i() {
        return com.google.gson.internal.f.O();
    }
}
