/*
 * Binds the media row shared by the lists: map resolves fifteen ids, and the constructor casts
 * them into fields, several of which are second names for the same view. The adapter callbacks are
 * the layout's one variable. setCallbacks or setVariable stores them and calls invalidateAll, and
 * the next executeBindings pass sets the label's visibility from them.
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

import app.common.AdapterCallbacks;
import com.sylario.R;

/**
 * Binding of the shared media row (item_media): poster, title, label, subtitle, rating, release date,
 * category and the badges the lists show or hide. Its variable is the adapter callbacks.
 */
public class MediaItemBinding extends LayoutBinding {

    /**
     * itemLayout, rootLayout, card and container all hold index 0, one view under four names; a
     * change made through any of them shows on the others.
     */
    public final LinearLayout itemLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout card;
    public final LinearLayout container;
    /**
     * posterImage and poster are one view, the one under R.id.poster; titleText and title, and
     * labelText and label below, pair up the same way.
     */
    public final ImageView posterImage;
    public final ImageView poster;
    public final TextView titleText;
    public final TextView title;
    public final TextView labelText;
    public final TextView label;
    public final TextView subtitle;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView releaseDateText;
    public final TextView categoryText;
    public final TextView premiumBadge;
    /**
     * newBadge and newEpisodesBadge both hold the R.id.new_badge view, so hiding one hides the
     * other.
     */
    public final TextView newBadge;
    public final TextView newEpisodesBadge;
    public final TextView featuredBadge;
    public final TextView seriesBadge;
    public final TextView statusBadge;
    public final TextView markerView;
    /**
     * badgeView and badge both hold the R.id.badge view, index 15.
     */
    public final TextView badgeView;
    public final TextView badge;

    /** The adapter callbacks the row is bound with (the layout's variable). */
    public AdapterCallbacks callbacks;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // The fifteen ids map to indexes 1 to 15 in this order. For example, premium_badge is the
        // ninth id and so views[9]. Inserting an id here shifts every later index the constructor
        // reads.
        this(bindingComponent, root, map(bindingComponent, root, R.id.poster, R.id.title, R.id.label, R.id.subtitle, R.id.rating_bar, R.id.rating_text, R.id.release_date, R.id.category, R.id.premium_badge, R.id.new_badge, R.id.featured_badge, R.id.series_badge, R.id.status_badge, R.id.marker_view, R.id.badge));
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.itemLayout = (LinearLayout) views[0];
        this.rootLayout = (LinearLayout) views[0];
        this.card = (LinearLayout) views[0];
        this.container = (LinearLayout) views[0];
        this.posterImage = (ImageView) views[1];
        this.poster = (ImageView) views[1];
        this.titleText = (TextView) views[2];
        this.title = (TextView) views[2];
        this.labelText = (TextView) views[3];
        this.label = (TextView) views[3];
        this.subtitle = (TextView) views[4];
        this.ratingBar = (RatingBar) views[5];
        this.ratingText = (TextView) views[6];
        this.releaseDateText = (TextView) views[7];
        this.categoryText = (TextView) views[8];
        this.premiumBadge = (TextView) views[9];
        this.newBadge = (TextView) views[10];
        this.newEpisodesBadge = (TextView) views[10];
        this.featuredBadge = (TextView) views[11];
        this.seriesBadge = (TextView) views[12];
        this.statusBadge = (TextView) views[13];
        this.markerView = (TextView) views[14];
        this.badgeView = (TextView) views[15];
        this.badge = (TextView) views[15];
        attach(root);
    }

    /** Inflates item_media.xml for {@code parent} (not attached) and binds it. */
    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_media, parent, false);
    }

    /** Binds an inflated item_media.xml. */
    public static MediaItemBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item_media);
    }

    /** Sets the layout's callbacks variable and rebinds. */
    public void setCallbacks(AdapterCallbacks callbacks) {
        this.callbacks = callbacks;
        // invalidateAll requests a rebind, after which executeBindings applies the new callbacks
        // to the label.
        invalidateAll();
    }

    /** Shows or hides the label as the callbacks' showLabels says. */
    @Override
    protected void executeBindings() {
        // super runs first and the label's visibility is set after it, so this value is the one
        // that remains if the parent's bindings touch the label as well.
        super.executeBindings();
        // With null callbacks the label keeps whatever visibility it had; clearing the callbacks
        // neither hides nor shows it.
        if (callbacks != null) {
            label.setVisibility(callbacks.labelVisibility());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variableId is not checked: any null or AdapterCallbacks value is taken as the callbacks,
        // and null clears them. A value of any other type returns false and leaves the binding
        // unchanged.
        if (value == null || value instanceof AdapterCallbacks) {
            setCallbacks((AdapterCallbacks) value);
            return true;
        }
        return false;
    }
}
