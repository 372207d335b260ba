// Stand-in for Timber's tree facade (ss.a, not on the class path), under its obfuscated names:
// a(tag) picks the tagged tree (the field a is the untagged one); b logs a formatted debug message,
// f a formatted info message, a and d log an error. Messages
// go to android.util.Log.
package ss;

import android.util.Log;

public final class a_2 {

    /** The untagged facade. */
    public static final a_2 a = new a_2("App");

    private final String tag;

    private a_2(String tag) {
        this.tag = tag;
    }

    public static a_2 a(String tag) {
        return new a_2(tag);
    }

    public void b(String message, Object... args) {
        Log.d(tag, String.format(message, args));
    }

    public void f(String message, Object... args) {
        Log.i(tag, String.format(message, args));
    }

    public void a(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    public void d(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
