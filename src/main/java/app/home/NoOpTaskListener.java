package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Listener that ignores the completed task
public final class NoOpTaskListener implements OnCompleteListener {
    /**
     * Success and failure are both dropped, and neither the result nor the exception is read.
     */
    @Override
    public final void onComplete(final Task task) {
    }
}
