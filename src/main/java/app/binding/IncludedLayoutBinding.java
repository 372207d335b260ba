package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for the layout the main layout includes; the main layout reaches the
 * included views through it.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {

    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
