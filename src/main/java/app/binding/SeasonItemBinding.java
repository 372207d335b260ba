package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylario.R;

/**
 * Binding of a featured-season row (item_featured_season.xml): its title, its "my list"
 * button (the same view under the names the row's listeners use) and its play button.
 */
public class SeasonItemBinding extends FavoriteButtonBinding {

    public final TextView title;
    public final ImageView watchlistIcon;
    public final ImageView favoriteIcon;
    public final View play;

    public SeasonItemBinding(View root) {
        super(null, root);
        this.title = root.findViewById(R.id.season_title);
        this.watchlistIcon = icon;
        this.favoriteIcon = icon;
        this.play = root.findViewById(R.id.play_button);
    }
}
