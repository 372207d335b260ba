package logging;

import android.util.Log;

/**
 * The app's log, tagged "EasyPlex".
 */
public final class Analytics {

    public static final Logger logger = new Logger();

    public static final class Logger {

        public void info(String message) {
            Log.i("EasyPlex", message);
        }
    }

    private Analytics() {}
}
