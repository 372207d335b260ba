// Stand-in for androidx.core's internal activity recreator, under its obfuscated name: the
// reflective handles the app's merged runnable reads, looked up on the platform's classes
// (null where the platform has none), and the lifecycle callbacks it registers.
package y2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e_2 {

    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Watches the activity being recreated. */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {

        public Object activity;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                activity = null;
            }
        }
    }

    private e_2() {}
}
