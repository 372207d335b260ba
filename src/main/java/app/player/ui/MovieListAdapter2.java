/*
 * Binds media items into MediaItemBinding rows, showing each item's label, name, badge, rating,
 * poster and category, with a click handler per row. Under a right-to-left default locale, the
 * category text gets an RTL background. context and items are set from outside, and a null items
 * list counts as empty. All rows share one view type.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaItemBinding;
import app.clicks.ClickHandler;
import app.util.AppUtils;

import com.sylario.R;

import app.media.MediaItem;

import java.util.List;
import java.util.Locale;

public final class MovieListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MediaItem> items;

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final MediaItemBinding binding;
        /**
         * Gives code holding only the holder a path back to this adapter's context and items.
         */
        public final MovieListAdapter2 outer = MovieListAdapter2.this;

        public MovieViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }

    /**
     * Returns 0 while items is null, so nothing is bound until a list is assigned.
     */
    public final int getItemCount() {
        List<MediaItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) viewHolder;
        movieViewHolder.getClass();
        // The default locale is read on every bind. Only the right-to-left case sets a background
        // here, and no other background is assigned in this method.
        if (AppUtils.isRtl(Locale.getDefault())) {
            movieViewHolder.binding.categoryText.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        MovieListAdapter2 movieListAdapter2 = this;
        MediaItem mediaItem = movieListAdapter2.items.get(i);
        // A null label hides the label view.
        if (mediaItem.getLabel() != null) {
            movieViewHolder.binding.labelText.setText(mediaItem.getLabel());
            movieViewHolder.binding.labelText.setVisibility(View.VISIBLE);
        } else {
            movieViewHolder.binding.labelText.setVisibility(View.GONE);
        }
        // Only a flag value of 1 shows the badge. Every other value hides it.
        if (mediaItem.getBadgeFlag() == 1) {
            movieViewHolder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            movieViewHolder.binding.badgeView.setVisibility(View.GONE);
        }
        // The title view is filled from getName in this adapter, not from getTitle.
        movieViewHolder.binding.titleText.setText(mediaItem.getName());
        if (mediaItem.getBadgeFlag() == 1) {
            movieViewHolder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            movieViewHolder.binding.badgeView.setVisibility(View.GONE);
        }
        // A new listener on each bind ties clicks to the row's current item after recycling.
        movieViewHolder.binding.itemLayout.setOnClickListener(new ClickHandler(5, movieViewHolder, mediaItem));
        // The bar shows half the rating, so 9 becomes 4.5 stars, and the text shows the raw value.
        movieViewHolder.binding.ratingBar.setRating(((float) mediaItem.getRating()) / 2.0f);
        movieViewHolder.binding.ratingText.setText(String.valueOf(mediaItem.getRating()));
        // The poster is loaded through AppUtils with the adapter's context.
        AppUtils.loadImage(movieListAdapter2.context, movieViewHolder.binding.posterImage, mediaItem.getPosterPath());
        movieViewHolder.binding.categoryText.setText(mediaItem.getCategory());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same MediaItemBinding layout, inflated with the parent's context.
        return new MovieViewHolder(MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
