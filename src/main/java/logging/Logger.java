package logging;

/** The app's log under the name the download screens use; it is Analytics' logger. */
public final class Logger {

    public static final Analytics.Logger INSTANCE = Analytics.logger;

    private Logger() {}
}
