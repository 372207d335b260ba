/*
 * Turns a by-genre answer into a grid of poster cards. submit hands the answer's titles to the
 * list-diffing base class, which uses DIFF_CALLBACK to decide which cards change.
 * onCreateViewHolder inflates one card, and onBindViewHolder fills it and wires its tap to
 * openDetails. openDetails starts the details activity chosen by the title's type string, passing
 * the whole item as the "movie" extra. The context kept at construction serves both image loading
 * and starting activities.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ResultAdapter;
import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import java.util.Objects;

import genres.GenreResponse;

/**
 * The titles of one genre, in the genre dialog's grid: poster and title; a tap opens the title's
 * details screen (anime, serie or movie, by its type).
 */
public final class GenreMoviesAdapter extends ResultAdapter {

    /**
     * Two items count as the same card when their ids match, and Objects.equals also treats two
     * null ids as equal; a matching card is redrawn only when equals reports changed content.
     */
    static final DiffUtil.ItemCallback<MediaItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaItem>() {
        @Override
        public boolean areItemsTheSame(MediaItem oldItem, MediaItem newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(MediaItem oldItem, MediaItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Context context;

    public GenreMoviesAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    /** Shows the titles of a by-genre answer; an answer without titles empties the grid. */
    public void submit(GenreResponse response) {
        // Only the response itself is checked here; a response whose data is null is passed on as
        // a null list just the same.
        submitList(response == null ? null : response.getData());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieHolder row = (MovieHolder) holder;
        MediaItem item = (MediaItem) getItem(position);
        // A null title shows the name instead; when both are null, the text is left empty.
        row.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        AppUtils.loadImage(context, row.poster, item.getPosterPath());
        // The listener captures this bind's item and is replaced on every bind, so a recycled
        // holder never opens the title it showed before.
        row.itemView.setOnClickListener(v -> openDetails(item));
    }

    /** Opens the details screen that fits the title's type. */
    void openDetails(MediaItem item) {
        Class<?> screen;
        // The literal comes first so a null type falls through to the movie screen instead of
        // throwing; any type other than "anime" or "serie" opens the movie screen.
        if ("anime".equals(item.getType())) {
            screen = AnimeDetailsActivity.class;
        } else if ("serie".equals(item.getType())) {
            screen = SerieDetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", item);
        context.startActivity(intent);
    }

    /** One title of the grid. */
    public static final class MovieHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public MovieHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.genre_movie_poster);
            title = view.findViewById(R.id.genre_movie_title);
        }
    }
}
