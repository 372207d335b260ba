// Stand-in for androidx.databinding's ObservableField (data binding runtime, not served here):
// a value holder that tells its listeners when the value changes.
package androidx.databinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Holds one value of type T; {@link #set} tells each registered callback when it changes. */
public class ObservableField<T> implements Observable, Serializable {
    private static final long serialVersionUID = 1L;

    private T value;
    private transient List<OnPropertyChangedCallback> callbacks;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Stores value and, if it differs from the one held, notifies the callbacks. */
    public void set(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            notifyChange();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Tells each callback that the value changed. */
    public void notifyChange() {
        if (callbacks != null) {
            for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
                callback.onPropertyChanged(this, 0);
            }
        }
    }
}
