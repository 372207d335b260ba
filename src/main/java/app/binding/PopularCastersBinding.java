/*
 * Binds a popular cast member's item: map resolves the photo and name ids, and the constructor
 * casts them along with the element at index 0. inflate and bind obtain the binding for
 * item_popular_casters through DataBindingUtil.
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
 * Binding of a popular cast member: photo and name.
 */
public class PopularCastersBinding extends LayoutBinding {

    public final LinearLayout itemLayout;
    public final ImageView profileImage;
    public final TextView nameText;

    public PopularCastersBinding(DataBindingComponent bindingComponent, View root) {
        // The two ids come back as indexes 1 and 2. Index 0 becomes itemLayout, so the element map
        // puts there must be a LinearLayout or construction throws ClassCastException.
        this(bindingComponent, root, map(bindingComponent, root, R.id.profile_image, R.id.name));
    }

    private PopularCastersBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.itemLayout = (LinearLayout) views[0];
        this.profileImage = (ImageView) views[1];
        this.nameText = (TextView) views[2];
        // attach runs last, once all three fields are set.
        attach(root);
    }

    /** Inflates item_popular_casters.xml and binds it. */
    public static PopularCastersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_popular_casters, parent, attachToParent);
    }

    /** Binds an inflated item_popular_casters.xml. */
    public static PopularCastersBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item_popular_casters);
    }
}
