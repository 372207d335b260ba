package android.support.v4.media.session;

import java.util.HashMap;
import java.util.Map;

import resolver.LinkResolver;

import settings.Settings;
import settings.SettingsProvider;

/**
 * Helpers the compiler outlined from the app's and its libraries' code, kept under the name the
 * callers use.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * The key the server's settings give for the link resolver (its resolver key, else its
     * extractor key); the resolver, when given, is asked with it.
     */
    public static String e(SettingsProvider settings, LinkResolver resolver) {
        Settings values = settings.getSettings();
        if (values == null) {
            return null;
        }
        String key = values.getResolverKey();
        if (key == null || key.isEmpty()) {
            key = values.getExtractorKey();
        }
        if (resolver != null) {
            resolver.key = key;
        }
        return key;
    }

    /** A new mutable map holding the one entry key → value (client_id → id for the auth form). */
    public static Map<String, String> i(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
