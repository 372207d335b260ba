/*
 * Binds an episode row through the shared LayoutBinding base. First, map finds the root and four
 * views by id and puts them into numbered slots. The private constructor then casts each slot to
 * its field type. Last, attach stores the binding on the root and marks it for one rebind. The
 * static inflate and bind go through DataBindingUtil with the row's layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of an episode row: poster, title, play button and the anchor of its queue menu.
 */
public class EpisodeItemBinding extends LayoutBinding {

    public final LinearLayout container;
    public final ImageView poster;
    public final TextView title;
    public final ImageButton playButton;
    public final View menuAnchor;

    public EpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The order of the ids sets the slots: poster is 1, title 2, play_button 3 and menu_anchor
        // 4, while slot 0 is always the root.
        this(bindingComponent, root, map(bindingComponent, root, R.id.poster, R.id.title, R.id.play_button, R.id.menu_anchor));
    }

    private EpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Slot 0 is the root, so the row's top element must be a LinearLayout for this cast to
        // succeed.
        this.container = (LinearLayout) views[0];
        this.poster = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.playButton = (ImageButton) views[3];
        this.menuAnchor = (View) views[4];
        attach(root);
    }

    /** Inflates item_episodes_genres.xml and binds it. */
    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_episodes_genres, parent, attachToParent);
    }

    /** Binds an inflated item_episodes_genres.xml. */
    public static EpisodeItemBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.item_episodes_genres);
    }
}
