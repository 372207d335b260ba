// Stand-in for WorkManager's WorkTimer (obfuscated f6.b0_2): per work id, the pending time-limit
// task (b) and who to tell (c), guarded by d; a(id) stops a timer; a.c is the Handler it posts on.
package f6;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.background.systemalarm.c_2;

import java.util.HashMap;
import java.util.Map;

public class b0_2 {

    public static final String e = "WorkTimer";

    public final Object d = new Object();
    public final Map<String, Runnable> b = new HashMap<>();
    public final Map<String, c_2> c = new HashMap<>();
    public final Runner a = new Runner();

    /** Stops the timer of this work, if one runs. */
    public void a(String workSpecId) {
        synchronized (d) {
            Runnable pending = b.remove(workSpecId);
            c.remove(workSpecId);
            if (pending != null) {
                ((Handler) a.c).removeCallbacks(pending);
            }
        }
    }

    /** Where the timer tasks run; c is its Handler. */
    public static final class Runner {
        public final Object c = new Handler(Looper.getMainLooper());
    }

    /** The task posted for one work: when it runs, the work's listener hears its time ran out. */
    public static final class b_2 implements Runnable {
        private final b0_2 timer;
        private final String workSpecId;

        public b_2(b0_2 timer, String workSpecId) {
            this.timer = timer;
            this.workSpecId = workSpecId;
        }

        @Override
        public void run() {
            c_2 listener;
            synchronized (timer.d) {
                timer.b.remove(workSpecId);
                listener = timer.c.remove(workSpecId);
            }
            if (listener != null) {
                listener.a(workSpecId);
            }
        }
    }
}
