package runtime;

/** Holds the value a binding produced. */
public final class BoundHolder<T> {

    public final T value;

    public BoundHolder(T value) {
        this.value = value;
    }
}
