/*
 * Binds media items into RecyclerView rows built from MediaItemBinding. Each row shows the item's
 * label when present, its title, a marker and badge controlled by flags, a rating, a poster and a
 * category. A click handler is attached per row. context and items are public fields set from
 * outside. A null items list shows as empty, and all rows share one view type.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaItemBinding;
import app.listeners.ClickHandler;
import app.util.AppUtils;

import app.media.MediaItem;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MediaItem> items;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final MediaItemBinding binding;
        /**
         * Exposes the enclosing adapter, so that code holding only the view holder can reach its
         * context and items.
         */
        public final ItemListAdapter outer = ItemListAdapter.this;

        public ItemViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }

    /**
     * Returns 0 while items is null, so the list can be attached before data arrives.
     */
    public final int getItemCount() {
        List<MediaItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ItemListAdapter itemListAdapter = this;
        // i is always below getItemCount, so items is non-null here.
        MediaItem mediaItem = itemListAdapter.items.get(i);
        // A null label hides the label view.
        if (mediaItem.getLabel() != null) {
            itemViewHolder.binding.labelText.setText(mediaItem.getLabel());
            itemViewHolder.binding.labelText.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because rows are recycled. Setting it only when
            // showing would leave a previous item's label on a reused row.
            itemViewHolder.binding.labelText.setVisibility(View.GONE);
        }
        itemViewHolder.binding.titleText.setText(mediaItem.getTitle());
        // The marker is made visible for a flag value of 1. Other values hide it.
        if (mediaItem.getMarkerFlag() == 1) {
            itemViewHolder.binding.markerView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.markerView.setVisibility(View.GONE);
        }
        if (mediaItem.getBadgeFlag() == 1) {
            itemViewHolder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.badgeView.setVisibility(View.GONE);
        }
        itemViewHolder.binding.titleText.setText(mediaItem.getTitle());
        // A fresh listener on every bind ties the click to this item, even on a recycled row.
        itemViewHolder.binding.itemLayout.setOnClickListener(new ClickHandler(3, itemViewHolder, mediaItem));
        if (mediaItem.getBadgeFlag() == 1) {
            itemViewHolder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.badgeView.setVisibility(View.GONE);
        }
        // The rating is halved for the bar, so a rating of 7 fills 3.5 stars, while the text
        // beside it shows the unhalved value.
        itemViewHolder.binding.ratingBar.setRating(((float) mediaItem.getRating()) / 2.0f);
        itemViewHolder.binding.ratingText.setText(String.valueOf(mediaItem.getRating()));
        // AppUtils.loadImage fills the poster view from the item's poster path, using the
        // adapter's context.
        AppUtils.loadImage(itemListAdapter.context, itemViewHolder.binding.posterImage, mediaItem.getPosterPath());
        itemViewHolder.binding.categoryText.setText(mediaItem.getCategory());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder wraps a newly inflated binding created with the parent's context and the
        // parent group.
        return new ItemViewHolder(MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
