// Stand-in for androidx.databinding's Observable (data binding runtime, not served here).
package androidx.databinding;

/** An object whose changes can be listened to. */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Told when an observable's value changes. */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
