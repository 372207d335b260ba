package util;

/**
 * Where the app finds its server. The base URL is a setting: the system property
 * "easyplex.base_url", by default this machine.
 */
public final class AppConfig {

    public static final String BASE_URL = System.getProperty("easyplex.base_url", "http://127.0.0.1:8080/");

    private AppConfig() {}
}
