// Stand-in for Room's internal tracking LiveData, under its obfuscated name: the fields the app's
// merged runnable reads to compute the query's value (d) on the database (a) whenever its tables
// change (e marks it invalid).
package androidx.room;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class z_2<T> extends MutableLiveData<T> {

    public final RoomDatabase a;
    public final Callable<T> d;
    public final InvalidationTracker.Observer e;
    public final AtomicBoolean f = new AtomicBoolean(true);
    public final AtomicBoolean g = new AtomicBoolean(false);
    public final AtomicBoolean h = new AtomicBoolean(false);

    public z_2(RoomDatabase database, String[] tables, Callable<T> compute) {
        this.a = database;
        this.d = compute;
        this.e = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(@NonNull Set<String> changed) {
                f.set(true);
            }
        };
    }
}
