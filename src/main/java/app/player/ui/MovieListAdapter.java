/*
 * Binds a list of movies to card views in a RecyclerView: each card shows title, name, label,
 * badges, poster and a rating, and gets click and long-click handlers. A null list counts as
 * empty.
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
import app.media.Movie;
import app.util.AppUtils;

public final class MovieListAdapter extends RecyclerView.Adapter {
    public List<Movie> items;
    public Context context;

    @Override
    public final int getItemCount() {
        List<Movie> items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final MediaItemBinding binding;
        public final MovieListAdapter outer = MovieListAdapter.this;

        public ViewHolder(MediaItemBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        boolean isRTL0 = AppUtils.isRtl(Locale.getDefault());
        MediaItemBinding itemBinding = viewHolder.binding;
        // Only right-to-left locales switch the label to its mirrored background.
        if (isRTL0) {
            itemBinding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        // position comes from the RecyclerView and is below getItemCount, so items is non-null
        // whenever this runs.
        Movie item = this.items.get(position);
        if (item.getTitle() != null) {
            itemBinding.title.setText(item.getTitle());
            itemBinding.title.setVisibility(View.VISIBLE);
        } else {
            // A missing title takes up no space.
            itemBinding.title.setVisibility(View.GONE);
        }

        // Each visibility is set in both directions because holders are recycled, so a badge made
        // visible for one movie would otherwise stay on for the next movie bound to the same view.
        if (item.getFeatured() == 1) {
            itemBinding.featuredBadge.setVisibility(View.VISIBLE);
        } else {
            itemBinding.featuredBadge.setVisibility(View.GONE);
        }
        if (item.getPremium() == 1) {
            itemBinding.badge.setVisibility(View.VISIBLE);
        } else {
            itemBinding.badge.setVisibility(View.GONE);
        }
        itemBinding.subtitle.setText(item.getName());
        // New listeners are built on every bind so they capture the movie now at this position,
        // not the one the recycled holder showed before.
        LongClickToastListener longClickListener = new LongClickToastListener(viewHolder, item, 0);
        View container = itemBinding.container;
        container.setOnLongClickListener(longClickListener);
        container.setOnClickListener(new ClickHandler(3, viewHolder, item));

        if (item.getPremium() == 1) {
            itemBinding.badge.setVisibility(View.VISIBLE);
        } else {
            itemBinding.badge.setVisibility(View.GONE);
        }
        // The rating bar gets half the rating and the text shows it unhalved; a rating of 7 gives
        // 3.5 stars, with the text reading 7 or 7.0 depending on its numeric type.
        float correctedRating2 = item.getRating() / 2.0F;
        itemBinding.ratingBar.setRating(correctedRating2);
        String stars = String.valueOf(item.getRating());
        itemBinding.ratingText.setText(stars);

        AppUtils.loadImage(this.context, itemBinding.poster, item.getPosterPath());

        itemBinding.label.setText(item.getLabel());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a freshly inflated MediaItemBinding and keeps it, so binding only
        // updates views and never inflates.
        MediaItemBinding from = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ViewHolder(from);
    }
}
