package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a movie item (item_movie): poster, genres, premium label, title and the root layout,
 * in the order of their ids.
 */
public abstract class MovieItemBindingBase extends ViewDataBinding {

    public final ImageView itemMovieImage;
    public final TextView mgenres;
    public final TextView moviePremuim;
    public final TextView movietitle;
    public final LinearLayout rootLayout;

    protected MovieItemBindingBase(Object bindingComponent, View root, ImageView itemMovieImage, TextView mgenres,
                                   TextView moviePremuim, TextView movietitle, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.itemMovieImage = itemMovieImage;
        this.mgenres = mgenres;
        this.moviePremuim = moviePremuim;
        this.movietitle = movietitle;
        this.rootLayout = rootLayout;
    }
}
