package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Views of a cast member item (item_cast): the name, the round photo and the root layout.
 */
public abstract class CastItemBindingBase extends ViewDataBinding {

    public final TextView castName;
    public final CircularImageView imageCast;
    public final LinearLayout rootLayout;

    protected CastItemBindingBase(Object bindingComponent, View root, TextView castName, CircularImageView imageCast,
                                  LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.castName = castName;
        this.imageCast = imageCast;
        this.rootLayout = rootLayout;
    }
}
