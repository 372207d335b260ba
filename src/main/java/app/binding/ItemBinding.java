package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of a one-line item: its title, and the watch progress an episode row shows under it.
 */
public class ItemBinding extends LayoutBinding {

    public final TextView title;
    /** The watch progress of an episode row, hidden until progress for it arrives. */
    public final ProgressBar progressBar;
    public final TextView remainingText;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, map(bindingComponent, root, R.id.title, R.id.progress_bar, R.id.remaining_text));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.title = (TextView) views[1];
        this.progressBar = (ProgressBar) views[2];
        this.remainingText = (TextView) views[3];
        attach(root);
    }

    /** Inflates item.xml for {@code parent} (not attached) and binds it. */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, R.layout.item, parent, false);
    }

    /** Binds an inflated item.xml. */
    public static ItemBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item);
    }
}
