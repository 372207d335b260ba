package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import app.media.MediaItem;

/**
 * Click on a pinned movie: opens the movie's details screen with the item under the "movie"
 * extra. kind is the creator's case number, kept as given.
 */
public final class OpenMediaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final MediaItem item;

    public OpenMediaClickListener(int kind, Object holder, MediaItem item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, MovieDetailsActivity.class).putExtra("movie", item));
    }
}
