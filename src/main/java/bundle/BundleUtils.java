package bundle;

import android.os.Bundle;

/**
 * The "extra_bundle" that keyboard setup is started with.
 */
public final class BundleUtils {

    public static Bundle createSetupBundle() {
        return new Bundle();
    }
}
