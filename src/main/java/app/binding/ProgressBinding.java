/*
 * Binds a download progress line: map resolves the bar and size-text ids, which are read back as
 * indexes 1 and 2, and index 0 is not kept. inflate and bind go through DataBindingUtil for the
 * progress layout.
 */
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
 * Binding of a download progress line: the bar and the size text.
 */
public class ProgressBinding extends LayoutBinding {

    public final ProgressBar progressBar;
    public final TextView sizeText;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The order of these ids fixes the indexes the constructor reads: progress_bar is views[1]
        // and size_text is views[2]. Swapping them here would cast a TextView to ProgressBar.
        this(bindingComponent, root, map(bindingComponent, root, R.id.progress_bar, R.id.size_text));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.progressBar = (ProgressBar) views[1];
        this.sizeText = (TextView) views[2];
        attach(root);
    }

    /** Inflates progress.xml and binds it. */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.progress, parent, attachToParent);
    }

    /** Binds an inflated progress.xml. */
    public static ProgressBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.progress);
    }
}
