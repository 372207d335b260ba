/*
 * Binds a premium movie item layout whose root FrameLayout is the only view passed to the base
 * class. mapBindings fills six slots from the ids registered below. The constructor then clears
 * the root's tag, stores the binding on the root, marks it dirty and requests a rebind. No
 * variables or observed fields are bound, so a rebind only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylario.R;

public final class MoviePremiumBinding extends MoviePremiumBindingBase {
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

    public MoviePremiumBinding(DataBindingComponent mapperBindable, View root) {
        // Six slots: the root in 0, and the five ids from viewsWithIds in 1 to 5.
        this(mapperBindable, root, ViewDataBinding.mapBindings(mapperBindable, root, 6, null, viewsWithIds));
    }

    private MoviePremiumBinding(DataBindingComponent mapperBindable, View root, Object[] mapBindings) {
        super(mapperBindable, root, (FrameLayout) mapBindings[0]);
        // The child views are type-checked but not kept
        Button premiumButton = (Button) mapBindings[3];
        ImageView movieImage = (ImageView) mapBindings[1];
        TextView genresText = (TextView) mapBindings[2];
        TextView premiumLabel = (TextView) mapBindings[5];
        TextView titleText = (TextView) mapBindings[4];
        // invalidateAll below replaces -1 with 1.
        this.dirtyFlags = -1;
        ((FrameLayout) this.rootFrame).setTag(null);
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
        // Uses the same item_movie_image, mgenres, movietitle and movie_premuim ids as
        // MovieItemBinding, but in different slots: mgenres is 2, movietitle is 4 and
        // movie_premuim is 5.
        viewsWithIds.put(R.id.item_movie_image, 1);
        viewsWithIds.put(R.id.mgenres, 2);
        viewsWithIds.put(R.id.btn_premuim, 3);
        viewsWithIds.put(R.id.movietitle, 4);
        viewsWithIds.put(R.id.movie_premuim, 5);
    }
}
