package bundle;

import android.os.Bundle;

/**
 * The "extra_bundle" that keyboard setup is started with.
 */
public final class BundleUtils {

    public static Bundle createSetupBundle() {
        return new Bundle();
    }

    /** Names the screen that opened setup and the current theme's key and name. */
    public static Bundle createSetupBundle(String source, String key, String name) {
        Bundle bundle = createSetupBundle();
        bundle.putString("source", source);
        bundle.putString("key", key);
        bundle.putString("name", name);
        return bundle;
    }
}
