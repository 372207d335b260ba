/*
 * Wraps the single toolbar view of the included toolbar layout. map is called with no ids, so the
 * constructor reads only index 0 of what it returns and casts it to Toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of the toolbar layout that screens include (main_toolbar_others): the toolbar itself.
 */
public class MainToolbarBinding extends LayoutBinding {

    public final Toolbar toolbar;

    public MainToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // With no ids passed, index 0 is the only slot read; if the element map places there is
        // not a Toolbar, the cast throws ClassCastException.
        this(bindingComponent, root, map(bindingComponent, root));
    }

    private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) views[0];
        attach(root);
    }

    /** Inflates main_toolbar_others.xml and binds it. */
    public static MainToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_toolbar_others, parent, attachToParent);
    }
}
