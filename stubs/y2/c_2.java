// Stand-in for androidx.core's internal activity recreator step, under its obfuscated name:
// unregisters the callbacks once the relaunch is done.
package y2;

import android.app.Application;

public final class c_2 implements Runnable {

    public final Application application;
    public final e_2.a_2 callbacks;

    public c_2(Application application, e_2.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
