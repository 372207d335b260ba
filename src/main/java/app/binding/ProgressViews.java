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
 * Binding of a watch progress block: its layout, bar and remaining text.
 */
public class ProgressViews extends LayoutBinding {

    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView remainingText;
    /** The block as a whole, and the downloaded-size text of a download's progress. */
    public final LinearLayout container;
    public final TextView sizeText;

    public ProgressViews(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, map(bindingComponent, root, R.id.progress_layout, R.id.progress_bar, R.id.remaining_text, R.id.size_text));
    }

    private ProgressViews(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.progressLayout = (LinearLayout) views[1];
        this.progressBar = (ProgressBar) views[2];
        this.remainingText = (TextView) views[3];
        this.container = this.progressLayout;
        this.sizeText = (TextView) views[4];
        attach(root);
    }

    /** Inflates progress_views.xml and binds it. */
    public static ProgressViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.progress_views, parent, attachToParent);
    }

    /** Binds an inflated progress_views.xml. */
    public static ProgressViews bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.progress_views);
    }
}
