/*
 * Binds a movie item layout. mapBindings fills five slots with the root LinearLayout, an ImageView
 * and three TextViews, which are passed to the base class in a fixed order. The binding is then
 * marked dirty and a rebind is requested. No variables are bound, so a rebind only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylario.R;

public final class MovieItemBinding extends MovieItemBindingBase {
    public static final SparseIntArray viewsWithIds;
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

    public MovieItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 holds the root, and 1 to 4 come from the ids in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private MovieItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives the slots in the order 1, 3, 2, 4, 0. So mgenres (slot 3) comes before
        // movie_premuim (slot 2), and the position in this call decides which base field each
        // TextView fills.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4], (LinearLayout) bindings[0]);

        // invalidateAll replaces this -1 with 1 before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_movie_image, 1);
        viewsWithIds.put(R.id.movie_premuim, 2);
        viewsWithIds.put(R.id.mgenres, 3);
        viewsWithIds.put(R.id.movietitle, 4);
    }
}
