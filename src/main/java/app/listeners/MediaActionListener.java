package app.listeners;

import android.view.View;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import app.media.MediaItem;

/**
 * The click ObserverDispatcher case 4 puts on the movie details screen's reportButton, kind 10:
 * the merged dispatcher whose case 10 (a MovieDetailsActivity and its MediaItem) is
 * ActionClickListener2's favourite toggle (the server's favourites when online favourites are on
 * and the user is signed in, else the local favourites table), with its icon and toast. The
 * screen's report dialog is DispatchClickListener 9, which case 4 puts on shareButton.
 */
public final class MediaActionListener implements View.OnClickListener {
    public final int kind;
    public final MovieDetailsActivity activity;
    public final MediaItem item;

    public MediaActionListener(int kind, MovieDetailsActivity activity, MediaItem item) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new ActionClickListener2(kind, activity, item).onClick(view);
    }
}
