// Stand-in for a library's internal deferred task, under the name the app gives it: runs its work
// once.
package tasks;

public final class PendingTask {

    public final Runnable work;
    public boolean done;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    public static void execute(PendingTask task) {
        if (!task.done) {
            task.done = true;
            task.work.run();
        }
    }
}
