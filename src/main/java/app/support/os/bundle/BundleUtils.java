package app.support.os.bundle;

import android.os.Bundle;

/**
 * Short ways to make the small argument bundles of fragments.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /** A bundle holding one text under {@code key}. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
