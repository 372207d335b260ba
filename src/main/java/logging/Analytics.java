package logging;

import android.util.Log;

/**
 * The app's log, tagged "Sylario".
 */
public final class Analytics {

    public static final Logger logger = new Logger();

    /** The same log under the other names callers use. */
    public static final Logger INSTANCE = logger;
    public static final Logger instance = logger;
    public static final Logger log = logger;
    public static final Logger tracker = logger;

    /** Writes messages (String.format with args when args are given). */
    public static final class Logger {

        public void info(String message, Object... args) {
            Log.i("Sylario", format(message, args));
        }

        public void debug(String message, Object... args) {
            Log.d("Sylario", format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e("Sylario", format(message, args));
        }

        public void log(String message, Object... args) {
            Log.i("Sylario", format(message, args));
        }

        /** A user action worth counting, e.g. "Added To Watchlist". */
        public void logEvent(String event, Object... args) {
            Log.i("Sylario", "event: " + format(event, args));
        }

        private static String format(String message, Object... args) {
            return args == null || args.length == 0 ? message : String.format(message, args);
        }
    }

    private Analytics() {}
}
