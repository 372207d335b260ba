// Stand-in for androidx.databinding's DataBinderMapper (data binding runtime, not served here):
// turns an inflated layout into its binding.
package androidx.databinding;

import android.view.View;

/** Maps a layout id and its inflated root to the binding class written for that layout. */
public abstract class DataBinderMapper {

    /** Returns the binding of {@code view} for {@code layoutId}, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Returns the layout id of a root tag "layout/name_0", or 0 if unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }
}
