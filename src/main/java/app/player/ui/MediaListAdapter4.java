/*
 * Binds a list of Movie entries to media cards in a RecyclerView, with one MediaViewHolder per
 * card built from MediaItemBinding. onBindViewHolder fills the title, subtitle, badges, rating,
 * poster and label, and wires click and long-click listeners picked by the movie's type string.
 * items and context are public fields set from outside, and context must be set before binding
 * because image loading uses it. getItemCount reports zero while items is null, so no bind happens
 * before a list is assigned.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.List;
import java.util.Locale;

import app.binding.MediaItemBinding;
import app.clicks.ClickHandler;
import app.listeners.ActionClickListener;
import app.listeners.EntryClickListener;
import app.media.Movie;
import app.util.AppUtils;

public final class MediaListAdapter4 extends RecyclerView.Adapter {
    public List<Movie> items;
    public Context context;

    /**
     * Wraps one inflated MediaItemBinding. outer refers back to the enclosing adapter instance.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final MediaItemBinding binding;
        public final MediaListAdapter4 outer = MediaListAdapter4.this;

        public MediaViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        boolean rtl = AppUtils.isRtl(Locale.getDefault());
        MediaItemBinding binding = mediaViewHolder.binding;
        // In a right-to-left locale the label gets the mirrored background. In a left-to-right
        // locale this bind leaves the label background alone.
        if (rtl) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        Movie movie = this.items.get(position);
        if (AppUtils.isRtl(Locale.getDefault())) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        // A null subtitle is hidden with GONE rather than shown empty, so it takes no space in the
        // card.
        if (movie.getSubtitle() != null) {
            binding.subtitle.setText(movie.getSubtitle());
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        // The featured badge is reset to hidden on every bind. Only the anime and serie branches
        // turn it back on, when getFeatured() is 1, so a movie card never shows it.
        binding.featuredBadge.setVisibility(View.GONE);
        // Switching on a String uses equals, so a null type throws NullPointerException. A type
        // other than the three cases leaves the title and the click listeners untouched for this
        // bind.
        switch (movie.getType()) {
            case "anime": {
                binding.title.setText(movie.getTitle());
                EntryLongClickListener longClickListener = new EntryLongClickListener(mediaViewHolder, movie, 1);
                View card = binding.card;
                card.setOnLongClickListener(longClickListener);
                card.setOnClickListener(new EntryClickListener(4, mediaViewHolder, movie));
                if (movie.getFeatured() == 1) {
                    binding.featuredBadge.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Movies use different click and long-click listener classes from anime and serie, and
            // they skip the featured check.
            case "movie": {
                binding.card.setOnLongClickListener(new HolderLongClickListener(mediaViewHolder, movie, 2));
                ActionClickListener clickListener = new ActionClickListener(8, mediaViewHolder, movie);
                binding.card.setOnClickListener(clickListener);
                binding.title.setText(movie.getTitle());
                break;
            }
            case "serie": {
                binding.title.setText(movie.getTitle());
                ItemLongClickListener longClickListener = new ItemLongClickListener(mediaViewHolder, movie, 1);
                View card = binding.card;
                card.setOnLongClickListener(longClickListener);
                card.setOnClickListener(new ClickHandler(4, mediaViewHolder, movie));
                if (movie.getFeatured() == 1) {
                    binding.featuredBadge.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // Both branches set the premium badge, so a
        // recycled view never keeps a stale state.
        if (movie.getPremium() == 1) {
            binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            binding.premiumBadge.setVisibility(View.GONE);
        }
        // The bar receives half the vote average, so 7.4 becomes 3.7. The text next to it shows
        // the unhalved 7.4.
        binding.ratingBar.setRating(movie.getVoteAverage() / 2.0f);
        binding.ratingText.setText(String.valueOf(movie.getVoteAverage()));
        AppUtils.loadImage(this.context, binding.poster, movie.getPosterPath());
        binding.label.setText(movie.getLabel());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Movie> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not used, so every row shares one layout and one holder class.
        return new MediaViewHolder(MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
