// Stand-in for Room's internal invalidation tracker helpers, under their obfuscated names: an
// observer that holds its delegate weakly and drops itself once the delegate is gone.
package androidx.room;

import androidx.annotation.NonNull;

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

    private l_2() {}
}
