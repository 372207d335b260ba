/*
 * Binds a live channel row for the player: map resolves the logo, name and overview ids. The
 * constructor casts index 0 as the row itself and indexes 1 to 3 as those views, and inflate and
 * bind get the binding for row_player_livetv from DataBindingUtil.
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
 * Binding of a live channel row in the player: logo, name and overview.
 */
public class RowPlayerLivetvBinding extends LayoutBinding {

    public final LinearLayout channelItem;
    public final ImageView channelLogo;
    public final TextView channelName;
    public final TextView channelOverview;

    public RowPlayerLivetvBinding(DataBindingComponent bindingComponent, View root) {
        // The three ids map to indexes 1, 2 and 3 in this order, so channel_logo must stay first
        // to match the ImageView cast.
        this(bindingComponent, root, map(bindingComponent, root, R.id.channel_logo, R.id.channel_name, R.id.channel_overview));
    }

    private RowPlayerLivetvBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // channelItem is index 0, the element ahead of the id views, and it must be a
        // LinearLayout.
        this.channelItem = (LinearLayout) views[0];
        this.channelLogo = (ImageView) views[1];
        this.channelName = (TextView) views[2];
        this.channelOverview = (TextView) views[3];
        attach(root);
    }

    /** Inflates row_player_livetv.xml and binds it. */
    public static RowPlayerLivetvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_livetv, parent, attachToParent);
    }

    /** Binds an inflated row_player_livetv.xml. */
    public static RowPlayerLivetvBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.row_player_livetv);
    }
}
