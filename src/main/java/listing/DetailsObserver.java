package listing;

import androidx.lifecycle.Observer;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import model.cast.Credits;

/**
 * Shows a movie's remote (IMDB-source) credits: the cast goes into the activity's cast adapter, which
 * is then set on the cast list. A null reply (failed request) leaves the list as it is. kind is the
 * creator's case number, kept as given.
 */
public final class DetailsObserver implements Observer<Credits> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public DetailsObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Credits credits) {
        if (credits == null || credits.getCast() == null) {
            return;
        }
        activity.castAdapter.setItems(credits.getCast());
        activity.binding.castList.setAdapter(activity.castAdapter);
    }
}
