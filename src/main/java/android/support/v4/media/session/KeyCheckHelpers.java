package android.support.v4.media.session;

import app.auth.AuthManager;

import settings.SettingsProvider;

/**
 * Helpers the compiler outlined from the app's code: whether the resolver key the server's
 * settings give (or the session's token) is missing, and a string builder started from three parts.
 */
public final class KeyCheckHelpers {

    private KeyCheckHelpers() {
    }

    /** Whether the server's settings give no key for the link resolver. */
    public static boolean lacksKey(SettingsProvider settings) {
        String key = ResolverKeyHelpers.resolverKey(settings, null);
        return key == null || key.isEmpty();
    }

    /** Whether the signed-in session holds no token. */
    public static boolean lacksKey(AuthManager session) {
        String token = session.get() == null ? null : session.get().getToken();
        return token == null || token.isEmpty();
    }

    /** A builder holding a, b and c in turn. */
    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
