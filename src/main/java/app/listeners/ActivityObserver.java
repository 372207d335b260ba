package app.listeners;

import androidx.lifecycle.Observer;

import app.media.MediaItem;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

/**
 * Follows the movie details on behalf of the details screen: the screen's title becomes the movie's
 * title,. kind is the creator's case number, kept as given.
 */
public final class ActivityObserver implements Observer<MediaItem> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public ActivityObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(MediaItem item) {
        if (item != null) {
            activity.setTitle(item.getTitle());
        }
    }
}
