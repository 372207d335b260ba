package android.support.v4.media.session;

import java.util.HashMap;
import java.util.Map;

import resolver.LinkResolver;

import settings.Settings;
import settings.SettingsProvider;

/**
 * Helpers the compiler outlined from the app's and its libraries' code: the link resolver's key
 * from the server's settings, and a one-entry map.
 */
public final class ResolverKeyHelpers {

    private ResolverKeyHelpers() {
    }

    /**
     * The key the server's settings give for the link resolver (its resolver key, else its
     * extractor key); the resolver, when given, is asked with it.
     */
    public static String resolverKey(SettingsProvider settings, LinkResolver resolver) {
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
    public static Map<String, String> mapOf(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
