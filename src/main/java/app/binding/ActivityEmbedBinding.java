package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sylario.ui.downloadmanager.ui.customview.NestedWebView;

/**
 * Views of the embed player screen (activity_embed): its web view.
 */
public abstract class ActivityEmbedBinding extends ViewDataBinding {

    public final NestedWebView webView;

    protected ActivityEmbedBinding(Object bindingComponent, View root, NestedWebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
