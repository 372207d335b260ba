package app.bundles;

import android.os.Bundle;

/**
 * Fills the HTTP header bundles handed to external players.
 */
public final class BundleHelper {

    private BundleHelper() {
    }

    /** Puts the header {@code name} with {@code value} into {@code headers}. */
    public static void putHeader(String value, Bundle headers, String name) {
        headers.putString(name, value);
    }
}
