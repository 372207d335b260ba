/*
 * Gives typed access to a pinned row's views: the layout, poster, title, subtitle, featured and
 * year badges, rating bar and rating text. The public constructor looks the views up by id through
 * map, and the private one casts each array entry to its widget type, then attaches the root;
 * inflate and bind reach it through DataBindingUtil with item_pinned.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.binding.LayoutBinding;
import com.sylario.R;

/**
 * Binding of a pinned row: poster, title, subtitle, featured and year badges, rating.
 */
public class PinnedItemBinding extends LayoutBinding {

    public final LinearLayout itemLayout;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView featuredBadge;
    public final TextView yearBadge;
    public final RatingBar ratingBar;
    public final TextView ratingText;

    public PinnedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes seven ids, poster through rating_text, in the order of views[1] to views[7].
        this(bindingComponent, root, map(bindingComponent, root, R.id.poster, R.id.title, R.id.subtitle, R.id.featured_badge, R.id.year_badge, R.id.rating_bar, R.id.rating_text));
    }

    private PinnedItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // itemLayout is read from entry 0, which no id above names; all eight entries, 0 through
        // 7, are cast.
        this.itemLayout = (LinearLayout) views[0];
        this.posterImage = (ImageView) views[1];
        this.titleText = (TextView) views[2];
        this.subtitleText = (TextView) views[3];
        this.featuredBadge = (TextView) views[4];
        this.yearBadge = (TextView) views[5];
        this.ratingBar = (RatingBar) views[6];
        this.ratingText = (TextView) views[7];
        attach(root);
    }

    /** Inflates item_pinned.xml and binds it. */
    public static PinnedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated row is added to parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_pinned, parent, attachToParent);
    }

    /** Binds an inflated item_pinned.xml. */
    public static PinnedItemBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item_pinned);
    }
}
