/*
 * Binds a layout whose root LinearLayout holds a NestedWebView, which is passed to the
 * ActivityEmbedBinding base. It binds no variables. Construction marks it dirty and requests a
 * rebind, and executeBindings only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylario.R;
import com.sylario.ui.downloadmanager.ui.customview.NestedWebView;

public final class WebViewBinding extends ActivityEmbedBinding {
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

    public WebViewBinding(DataBindingComponent mapperBindable, View root) {
        // Two slots: the root LinearLayout in 0 and webView in 1.
        this(mapperBindable, root, ViewDataBinding.mapBindings(mapperBindable, root, 2, null, viewsWithIds));
    }

    private WebViewBinding(DataBindingComponent mapperBindable, View root, Object[] mapBindings) {
        super(mapperBindable, root, (NestedWebView) mapBindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) mapBindings[0]).setTag(null);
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
            this.dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webView, 1);
    }
}
