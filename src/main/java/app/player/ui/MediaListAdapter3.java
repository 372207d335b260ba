/*
 * Binds a list of MediaItem to inflated MediaItemBinding rows in a RecyclerView. The caller sets
 * movies, and a null list shows no rows. Each bind sets the subtitle, picks click and long-click
 * listeners by the item's type string, then sets the new-episodes and premium badges, the rating,
 * the poster and the label. Each new view holder hands the shared callbacks to its binding and
 * refreshes the shared showLabels flag from the settings.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaItemBinding;
import app.listeners.ActionClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.HolderClickListener;
import app.media.MediaItem;
import settings.SettingsProvider;
import app.common.AdapterCallbacks;
import app.util.AppUtils;

import com.sylario.R;

import java.util.List;
import java.util.Locale;

public final class MediaListAdapter3 extends RecyclerView.Adapter {
    
    public final SettingsProvider accountProvider;
    public Context context;
    public final AdapterCallbacks listener;
    /**
     * This list is assigned from outside and read directly by position in onBindViewHolder, so it
     * must not shrink without the adapter being told.
     */
    public List < MediaItem > movies;

    public MediaListAdapter3(SettingsProvider accountProvider, AdapterCallbacks listener) {
        this.accountProvider = accountProvider;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List < MediaItem > list = this.movies;
        return list != null ? list.size(): 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        MediaListAdapter3 outer = this;
        List < MediaItem > movies = outer.movies;
        MediaItem movie = movies.get(index);

        boolean isRtl = AppUtils.isRtl(Locale.getDefault());
        MediaItemBinding binding = holder.binding;
        
        // Only RTL locales set the label background here, and nothing resets it for other locales.
        if (isRtl) {
            binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }

        if (movie.getSubtitle() != null) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(movie.getSubtitle());
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        
        // The badge is hidden before the type check because holders are reused. Only series and
        // anime with getNewEpisodes() == 1 show it again.
        binding.newEpisodesBadge.setVisibility(View.GONE);
        String type = movie.getType();
        // Only "movie", "serie" and "anime" set a title and card listeners. Any other type leaves
        // whatever a previous bind put on the reused row.
        if ("movie".equals(type)) {
            binding.card.setOnLongClickListener(new MovieLongClickListener(holder, movie, 0));
            ActionClickListener clickListener = new ActionClickListener(3, holder, movie);
            binding.card.setOnClickListener(clickListener);
            binding.title.setText(movie.getName());
        } else if ("serie".equals(type)) {
            binding.title.setText(movie.getName());
            SerieLongClickListener longClick = new SerieLongClickListener(holder, movie, 2);
            View view = binding.card;
            view.setOnLongClickListener(longClick);
            view.setOnClickListener(new HolderClickListener(6, holder, movie));
            if (movie.getNewEpisodes() == 1) {
                binding.newEpisodesBadge.setVisibility(View.VISIBLE);
            }
        } else if ("anime".equals(type)) {
            binding.title.setText(movie.getName());
            AnimeLongClickListener longClick = new AnimeLongClickListener(holder, movie, 2);
            View view = binding.card;
            view.setOnLongClickListener(longClick);
            view.setOnClickListener(new DispatchClickListener(7, holder, movie));
            if (movie.getNewEpisodes() == 1) {
                binding.newEpisodesBadge.setVisibility(View.VISIBLE);
            }
        }

        if (movie.getPremium() == 1) binding.premiumBadge.setVisibility(View.VISIBLE); else binding.premiumBadge.setVisibility(View.GONE);
        
        // The bar gets half the vote average while the text shows the full value, so 7.0 gives 3.5
        // on the bar and "7.0" as text.
        binding.ratingBar.setRating(movie.getVoteAverage() / 2.0f);
        String rating = String.valueOf(movie.getVoteAverage());
        binding.ratingText.setText(rating);
        
        AppUtils.loadImage(outer.context, binding.poster, movie.getPosterPath());
        binding.label.setText(movie.getLabel());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        MediaItemBinding binding = MediaItemBinding.inflate(from, viewGroup);
        
        return new MediaViewHolder(binding);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        /** The adapter of the row, whose context opens a picked movie (ActionClickListener kind 3). */
        public final MediaListAdapter3 outer = MediaListAdapter3.this;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setCallbacks(MediaListAdapter3.this.listener);
            // showLabels lives on the one shared listener, so each new holder overwrites it for
            // every row with the current setting, where 1 means true.
            MediaListAdapter3.this.listener.showLabels.set(MediaListAdapter3.this.accountProvider.getSettings().getShowLabels() == 1);
        }
    }
}
