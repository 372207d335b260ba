package util;

/**
 * Where the app finds its server. The base URL is a setting: the system property
 * "sylario.base_url", by default this machine.
 */
public final class AppConfig {

    public static final String BASE_URL = System.getProperty("sylario.base_url", "http://127.0.0.1:8080/");

    /** The same address under the name the embed screens use. */
    public static final String baseUrl = BASE_URL;

    /** Header and User-Agent of the stream picked last; a stream without them keeps these. */
    public static String header;
    public static String userAgent;

    /** Resolver settings as the server sends them; unset until the app's settings load. */
    public static String defaultSettings;
    public static String resolverConfig;

    private AppConfig() {}
}
