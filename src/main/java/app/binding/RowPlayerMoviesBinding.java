/*
 * Binds a movie row for the player: map resolves the image id, and the constructor keeps index 0
 * as the row frame and index 1 as the image. inflate and bind get the binding for
 * row_player_movies from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.sylario.R;

/**
 * Binding of a movie row in the player: its image.
 */
public class RowPlayerMoviesBinding extends LayoutBinding {

    public final FrameLayout movieItem;
    public final ImageView movieImage;

    public RowPlayerMoviesBinding(DataBindingComponent bindingComponent, View root) {
        // The single id becomes views[1]; views[0], the element ahead of it, is cast to
        // FrameLayout in the constructor.
        this(bindingComponent, root, map(bindingComponent, root, R.id.movie_image));
    }

    private RowPlayerMoviesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.movieItem = (FrameLayout) views[0];
        this.movieImage = (ImageView) views[1];
        // attach runs once both fields are set.
        attach(root);
    }

    /** Inflates row_player_movies.xml and binds it. */
    public static RowPlayerMoviesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_movies, parent, attachToParent);
    }

    /** Binds an inflated row_player_movies.xml. */
    public static RowPlayerMoviesBinding bind(View root) {
        return DataBindingUtil.bind(null, root, R.layout.row_player_movies);
    }
}
