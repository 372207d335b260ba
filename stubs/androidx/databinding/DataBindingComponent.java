// Stand-in for androidx.databinding's DataBindingComponent (data binding runtime, not served here):
// the interface that carries binding adapters into a binding. The app declares no adapters.
package androidx.databinding;

/** Carrier of binding adapters handed to bindings; the app's layouts use none. */
public interface DataBindingComponent {
}
