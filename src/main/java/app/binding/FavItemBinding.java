/*
 * Abstract binding that exposes four views of R.layout.item_fav as public final fields: two
 * TextViews, a GridItemImageView and a LinearLayout. It also provides a static inflate helper
 * built on ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.sylario.R;
import com.sylario.util.GridItemImageView;

public abstract class FavItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final GridItemImageView posterImage;
    public final TextView yearText;
    public final LinearLayout itemLayout;

    public FavItemBinding(Object bindingComponent, View root, TextView titleText, GridItemImageView posterImage, TextView yearText, LinearLayout itemLayout) {
        // 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);

        this.titleText = titleText;
        this.posterImage = posterImage;
        this.yearText = yearText;
        this.itemLayout = itemLayout;
    }

    public static FavItemBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup) {
        // Reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        // Inflates R.layout.item_fav without attaching it to viewgroup (attachToParent is false)
        // and with no DataBindingComponent, so the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(layoutinflater, R.layout.item_fav, viewgroup, false, null);
    }
}
