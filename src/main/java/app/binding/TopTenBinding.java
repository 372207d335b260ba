/*
 * Holds the views of one top-ten row and hands out instances by inflating or binding the
 * item_toptten layout through DataBindingUtil. The public constructor asks map for the views of
 * seven ids and passes the resulting array to the private constructor, which casts each slot into
 * a typed field and then calls attach on the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of a top-ten row: rank, poster, title, label, rating and a badge.
 */
public class TopTenBinding extends LayoutBinding {

    public final LinearLayout itemLayout;
    public final TextView rankText;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView labelText;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView badgeView;

    public TopTenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, map(bindingComponent, root, R.id.rank, R.id.poster, R.id.title, R.id.label, R.id.rating_bar, R.id.rating_text, R.id.badge));
    }

    /**
     * Slots are read by position. Slot 0 becomes the LinearLayout, and slots 1 to 7 follow the
     * order of the ids passed to map, so a slot holding another view type throws
     * ClassCastException here.
     */
    private TopTenBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.itemLayout = (LinearLayout) views[0];
        this.rankText = (TextView) views[1];
        this.posterImage = (ImageView) views[2];
        this.titleText = (TextView) views[3];
        this.labelText = (TextView) views[4];
        this.ratingBar = (RatingBar) views[5];
        this.ratingText = (TextView) views[6];
        this.badgeView = (TextView) views[7];
        // Runs only after all eight fields are set.
        attach(root);
    }

    /** Inflates item_toptten.xml and binds it. */
    public static TopTenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_toptten, parent, attachToParent);
    }

    /** Binds an inflated item_toptten.xml. */
    public static TopTenBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item_toptten);
    }
}
