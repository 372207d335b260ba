/*
 * Binds the main screen: a CoordinatorLayout root, an AppBarLayout, a TabLayout, a ViewPager2 and
 * an included toolbar with its own MainToolbarBinding. Invalidation, the lifecycle owner and
 * binding execution are forwarded to the toolbar binding, so the two are refreshed together. No
 * variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.sylario.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding extends MainBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Value 2 is set by invalidateAll and value 1 by a toolbar field change. For example,
     * invalidateAll followed by a toolbar change gives 3, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the included toolbar binding that mapBindings builds from the includes
        // table, not a View.
        super(bindingComponent, view, (AppBarLayout) bindings[1], (TabLayout) bindings[3], (MainToolbarBinding) bindings[2], (ViewPager2) bindings[4]);
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the child also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets value 1. Every other change returns false and
        // leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        MainToolbarBinding mainToolbarBinding = (MainToolbarBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the toolbar's pending bindings.
        executeBindingsOn(this.toolbar);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 1 contains an include tagged main_toolbar_others, whose
        // binding goes into slot 2 of the five slots.
        includes.setIncludes(1, new String[]{"main_toolbar_others"}, new int[]{2}, new int[]{R.layout.main_toolbar_others});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 3);
        viewsWithIds.put(R.id.view_pager, 4);
    }
}
