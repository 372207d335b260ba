/*
 * Turns a list of movie items into RecyclerView cards. The card count comes from items, one
 * binding is inflated per holder, and each bind fills the card from the item at that position.
 * Binding reads items and context without null checks, so both must be set before any card is
 * bound.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaItemBinding;
import app.media.MediaItem;
import app.util.AppUtils;
import com.sylario.R;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import java.util.List;
import java.util.Locale;

/**
 * The movies row of the home page: one media card per movie the home content brought (title,
 * label, premium badge, rating and poster); a tap opens the movie's details. The page sets
 * {@link #items} and {@link #context} and then notifies.
 */
public final class MovieLoaderCallback extends RecyclerView.Adapter<MovieLoaderCallback.MovieViewHolder> {

    /**
     * A null list yields zero cards, so the adapter can be attached before the data arrives.
     */
    public List<MediaItem> items;
    /**
     * Loads posters and starts the details screen.
     */
    public Context context;

    /** One movie card. */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {

        public final MediaItemBinding binding;

        public MovieViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MediaItem movie = items.get(position);
        MediaItemBinding binding = holder.binding;
        // Only right-to-left locales swap the label background; otherwise the layout's own
        // background stays.
        if (AppUtils.isRtl(Locale.getDefault())) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        binding.title.setText(movie.getTitle());
        if (movie.getLabel() != null) {
            binding.label.setText(movie.getLabel());
            binding.label.setVisibility(View.VISIBLE);
        } else {
            binding.label.setVisibility(View.GONE);
        }
        // Only a premium value of exactly 1 shows the badge.
        binding.premiumBadge.setVisibility(movie.getPremium() == 1 ? View.VISIBLE : View.GONE);
        // The stars show half the vote average, e.g. 7.4 fills 3.7 stars while the text shows 7.4.
        binding.ratingBar.setRating(movie.getVoteAverage() / 2.0f);
        binding.ratingText.setText(String.valueOf(movie.getVoteAverage()));
        AppUtils.loadImage(context, binding.poster, movie.getPosterPath());
        // The listener captures this position's movie; rebinding the card replaces it.
        binding.card.setOnClickListener(v -> {
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie", movie);
            context.startActivity(intent);
        });
    }
}
