/*
 * Holds the three views of the episodes tab, resolved once by map from their ids and cast in the
 * constructor. inflate and bind hand the layout to DataBindingUtil, which returns the binding for
 * layout_episodes_fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.sylario.R;

/**
 * Binding of the episodes tab: season picker, ad container and episode list.
 */
public class LayoutEpisodesFragmentBinding extends LayoutBinding {

    public final SmartMaterialSpinner seasonsSpinner;
    public final FrameLayout adContainer;
    public final RecyclerView episodesList;

    public LayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The ids go to map in the order the private constructor reads them back, as indexes 1 to
        // 3; index 0 is not kept. Adding a view means adding its id here and its index there,
        // together.
        this(bindingComponent, root, map(bindingComponent, root, R.id.seasons_spinner, R.id.ad_container, R.id.episodes_list));
    }

    private LayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.seasonsSpinner = (SmartMaterialSpinner) views[1];
        this.adContainer = (FrameLayout) views[2];
        this.episodesList = (RecyclerView) views[3];
        // attach is the constructor's last step, after all three fields hold their views.
        attach(root);
    }

    /** Inflates layout_episodes_fragment.xml and binds it. */
    public static LayoutEpisodesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_episodes_fragment, parent, attachToParent);
    }

    /** Binds an inflated layout_episodes_fragment.xml. */
    public static LayoutEpisodesFragmentBinding bind(View root) {
        // Passes null as the binding component.
        return DataBindingUtil.bind(null, root, R.layout.layout_episodes_fragment);
    }
}
