/*
 * Binds the cast item layout. The public constructor finds the root LinearLayout, the
 * CircularImageView and the TextView with ViewDataBinding.mapBindings and passes them to the base
 * class. It then marks the binding dirty and requests a rebind. No variables or observed fields
 * are bound, so executeBindings only clears the dirty flag, and hasPendingBindings reports whether
 * that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylario.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class CastItemBinding extends CastItemBindingBase {
    /**
     * Maps view ids to slots in the bindings array: imageCast goes to 1 and castName to 2, while
     * slot 0 is filled by the root.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero while a rebind is outstanding. invalidateAll sets it to 1 and executeBindings sets
     * it back to 0, always under the instance lock.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public CastItemBinding(DataBindingComponent component, View root) {
        // 3 is the size of the bindings array, so slots 0 to 2 are used.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewsWithIds));
    }

    private CastItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[2], (CircularImageView) bindings[1], (LinearLayout) bindings[0]);

        this.dirtyFlags = -1;
        // mapBindings found this view through its binding tag, so the tag can be cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only resets the flag, so hasPendingBindings turns
            // false.
            this.dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageCast, 1);
        viewsWithIds.put(R.id.castName, 2);
    }
}
