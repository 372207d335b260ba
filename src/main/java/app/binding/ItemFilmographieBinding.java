/*
 * Binds a filmography row. LayoutBinding's map finds the root plus the poster and title by id, and
 * the private constructor keeps all three in fields. attach then stores the binding on the root
 * and requests one rebind, which only clears the dirty flag.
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
 * Binding of a filmography row: poster and title.
 */
public class ItemFilmographieBinding extends LayoutBinding {

    public final LinearLayout container;
    public final ImageView poster;
    public final TextView title;

    /** The layout has no variables: no binding flag is set. */
    public static final int FLAG = 0;

    public ItemFilmographieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, map(bindingComponent, root, R.id.poster, R.id.title));
    }

    private ItemFilmographieBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Slot 0 is the root, so the row's top element must be a LinearLayout for this cast to
        // succeed.
        this.container = (LinearLayout) views[0];
        this.poster = (ImageView) views[1];
        this.title = (TextView) views[2];
        attach(root);
    }

    /** Inflates item_filmographie.xml and binds it. */
    public static ItemFilmographieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_filmographie, parent, attachToParent);
    }

    /** Binds an inflated item_filmographie.xml. */
    public static ItemFilmographieBinding bind(View root) {
        // No binding component is passed; the layout id tells DataBindingUtil which layout the
        // existing root was inflated from.
        return DataBindingUtil.bind(null, root, R.layout.item_filmographie);
    }
}
