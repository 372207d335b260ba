/*
 * Binds a chosen-item row: map resolves five ids, and the constructor casts the element at index 0
 * and the views at indexes 1 to 5 into fields. inflate and bind obtain the binding for
 * row_item_choosed from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of a chosen-item row: image, name, label, info and a badge.
 */
public class RowItemChoosedBinding extends LayoutBinding {

    public final LinearLayout container;
    public final ImageView image;
    public final TextView name;
    public final TextView label;
    public final TextView info;
    public final TextView badge;

    /** The layout has no variables: no binding flag is set. */
    public static final int FLAGS = 0;

    public RowItemChoosedBinding(DataBindingComponent bindingComponent, View root) {
        // Indexes follow this order: image is 1, name 2, label 3, info 4 and badge 5. The
        // container is index 0 and has no id here.
        this(bindingComponent, root, map(bindingComponent, root, R.id.image, R.id.name, R.id.label, R.id.info, R.id.badge));
    }

    private RowItemChoosedBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // container takes index 0, the element map returns ahead of the id views, and it must be a
        // LinearLayout for the cast to succeed.
        this.container = (LinearLayout) views[0];
        this.image = (ImageView) views[1];
        this.name = (TextView) views[2];
        this.label = (TextView) views[3];
        this.info = (TextView) views[4];
        this.badge = (TextView) views[5];
        // attach is called last, after all six fields hold their views.
        attach(root);
    }

    /** Inflates row_item_choosed.xml and binds it. */
    public static RowItemChoosedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_choosed, parent, attachToParent);
    }

    /** Binds an inflated row_item_choosed.xml. */
    public static RowItemChoosedBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.row_item_choosed);
    }
}
