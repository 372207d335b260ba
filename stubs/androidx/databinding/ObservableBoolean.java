// Stand-in for androidx.databinding's ObservableBoolean (data binding runtime, not served here):
// a boolean that tells its listeners when it changes.
package androidx.databinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Holds one boolean; {@link #set} tells each registered callback when it changes. */
public class ObservableBoolean implements Observable, Serializable {
    private static final long serialVersionUID = 1L;

    private boolean value;
    private transient List<OnPropertyChangedCallback> callbacks;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /** Stores value and, if it differs from the one held, notifies the callbacks. */
    public void set(boolean value) {
        if (this.value != value) {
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
