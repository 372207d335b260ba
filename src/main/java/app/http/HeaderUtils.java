package app.http;

import android.os.Bundle;

import headers.HeaderBundles;

/** Header-bundle helper under the names the player launchers use; see HeaderBundles. */
public final class HeaderUtils {

    private HeaderUtils() {}

    public static void putHeader(Object source, Bundle bundle, String key) {
        HeaderBundles.putHeader(source, bundle, key);
    }

    public static void addHeader(Object source, Bundle bundle, String key) {
        HeaderBundles.putHeader(source, bundle, key);
    }
}
