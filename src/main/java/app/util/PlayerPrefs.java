package app.util;

import util.AppConfig;

/**
 * What the player and the link resolver share between screens: the header, User-Agent, headers,
 * cookies and player parameters of the stream picked last (a stream without them keeps the
 * previous ones), the resolver's key and token, and the preference keys of the access code.
 * The resolver values come from the server's settings; none is written here.
 */
public final class PlayerPrefs {

    /** Preference key of the activation code accepted at login. */
    public static final String ACTIVATION_CODE = "activation_code";

    /** Preference key of the access code the server checked. */
    public static final String ACCESS_CODE_KEY = "access_code";

    public static final String baseUrl = AppConfig.BASE_URL;

    public static String header;
    public static String userAgent;
    public static String headers;
    public static String cookies;
    public static String playerParam;
    public static String extraPlayerParam;

    public static String extractorUrl;
    public static String resolverKey;
    public static String resolverToken;
    public static String defaultKey;

    private PlayerPrefs() {}
}
