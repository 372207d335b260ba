/*
 * Binds a favourites grid item that has no variables. mapBindings fills four slots, the root plus
 * three views with ids, and the constructor passes them to the FavItemBinding constructor. A
 * rebind is tracked only by a dirty flag, which invalidateAll sets and executeBindings clears
 * without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sylario.R;
import com.sylario.util.GridItemImageView;

/**
 * Binding of a favourites grid item (item_fav): the root item layout, the poster, the title and
 * the year. The layout has no variables.
 */
public final class FavItemBindingImpl extends FavItemBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The numbers are slot indexes in the array mapBindings returns; slot 0 is the root, which
        // needs no entry here.
        VIEWS_WITH_IDS.put(R.id.poster_image, 1);
        VIEWS_WITH_IDS.put(R.id.title_text, 2);
        VIEWS_WITH_IDS.put(R.id.year_text, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending bindings until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public FavItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private FavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The super constructor takes the views in the order title, poster, year, root, not in
        // slot order.
        super(bindingComponent, root, (TextView) views[2], (GridItemImageView) views[1], (TextView) views[3],
                (LinearLayout) views[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
