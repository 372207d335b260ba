// Stand-in for a library's internal pending open, under the name the app gives it: the first
// open of its listener starts it.
package loading;

public final class PendingOpen {

    public boolean opened;
    public final Listener listener;

    public PendingOpen(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {

        public int refCount;
        public boolean started;

        public void start() {
            started = true;
        }
    }
}
