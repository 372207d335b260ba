// Stand-in for Room's internal invalidation tracker (l_2) and its helpers, under their obfuscated
// names: an observer that holds its delegate weakly and drops itself once the delegate is gone, and
// the tracker state that is reset when the database auto-closes.
package androidx.room;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class l_2 {

    public static final class e_2 extends InvalidationTracker.Observer {

        public final InvalidationTracker tracker;
        public final WeakReference<InvalidationTracker.Observer> delegate;

        public e_2(InvalidationTracker tracker, InvalidationTracker.Observer delegate) {
            super(delegate.mTables);
            this.tracker = tracker;
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
            InvalidationTracker.Observer observer = delegate.get();
            if (observer == null) {
                tracker.removeObserver(this);
            } else {
                observer.onInvalidated(tables);
            }
        }
    }

    /** Guards the fields below (the tracker's lock). */
    public final Object n = new Object();
    /** Whether the tracking triggers are set up on the open database. */
    public boolean g;
    /** The tables observed and whether their triggers are in place. */
    public final b_2 i = new b_2();
    /** The compiled statement that clears the invalidation flags, closed with the database. */
    public SupportSQLiteStatement h;

    /** Room's observed-table tracker: d() marks every trigger as gone, so the next sync sets them again. */
    public static final class b_2 {

        public final java.util.Map<String, Boolean> triggerStates = new java.util.HashMap<>();
        public boolean needsSync;

        public synchronized void d() {
            triggerStates.replaceAll((table, set) -> false);
            needsSync = true;
        }
    }

    private l_2() {}
}
