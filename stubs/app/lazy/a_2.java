// Stand-in for the Kotlin standard library's synchronized lazy (SynchronizedLazyImpl, internal and
// not extendable) under its obfuscated name a_2: the value made once by the factory, under a lock.
package app.lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class a_2<T> implements Lazy<T> {

    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public a_2(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
