// Stand-in for a kotlinx.coroutines internal (kotlinx.coroutines.flow.t0_2, a mutable state flow): the app only passes
// it on; getValue/setValue hold the current value.
package kotlinx.coroutines.flow;

public interface t0_2<T> {
    T getValue();

    void setValue(T value);
}
