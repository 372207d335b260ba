package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a premium movie item (item_movie_premium): only its root frame is kept.
 */
public abstract class MoviePremiumBindingBase extends ViewDataBinding {

    public final FrameLayout rootFrame;

    protected MoviePremiumBindingBase(Object bindingComponent, View root, FrameLayout rootFrame) {
        super(bindingComponent, root, 0);
        this.rootFrame = rootFrame;
    }
}
