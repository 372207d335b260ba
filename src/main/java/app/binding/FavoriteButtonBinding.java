/*
 * Binds the add-to-my-list button layout. map finds the root and two views by id, and the private
 * constructor casts them into fields. Then attach registers the binding on the root and requests
 * its first rebind.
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
 * Binding of the add-to-my-list button: its icon and label.
 */
public class FavoriteButtonBinding extends LayoutBinding {

    public final ImageView favoriteButton;
    public final ImageView icon;
    public final TextView label;

    public FavoriteButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 1 is favorite_icon and slot 2 is favorite_label; slot 0 is the root, which no field
        // keeps.
        this(bindingComponent, root, map(bindingComponent, root, R.id.favorite_icon, R.id.favorite_label));
    }

    private FavoriteButtonBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // favoriteButton and icon are assigned the same slot, so both name the favorite_icon view.
        this.favoriteButton = (ImageView) views[1];
        this.icon = (ImageView) views[1];
        this.label = (TextView) views[2];
        attach(root);
    }

    /** Inflates favorite_button.xml and binds it. */
    public static FavoriteButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.favorite_button, parent, attachToParent);
    }

    /** Binds an inflated favorite_button.xml. */
    public static FavoriteButtonBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.favorite_button);
    }
}
