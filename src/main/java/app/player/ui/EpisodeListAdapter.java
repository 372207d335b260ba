/*
 * Binds a list of Movie records to media-item rows in a RecyclerView. onCreateViewHolder inflates
 * a MediaItemBinding and wraps it in the inner holder. onBindViewHolder reads the item at that
 * position and fills the label, title, badges, rating, poster and release date. It then uses the
 * item's type string to attach a long-click and a click listener, each given the holder and the
 * item. The public items and context fields are set from outside: context must be present before
 * rows bind, while a null list just yields zero rows.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import clicks.ItemClickListener;
import app.binding.MediaItemBinding;
import app.listeners.ClickHandler;
import app.listeners.MultiClickListener;
import app.media.Movie;
import app.util.AppUtils;

public final class EpisodeListAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    public List<Movie> items;
    /**
     * Used by AppUtils.loadImage for the poster, so it must be assigned before the first bind.
     */
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaItemBinding binding = MediaItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        return new EpisodeViewHolder(binding);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {


        EpisodeViewHolder holder = (EpisodeViewHolder) baseHolder;

        Movie item = items.get(position);


        // A null label hides the text view; a non-null label sets the text and shows the view.
        if (item.getLabel() != null) {
            holder.binding.labelText.setText(item.getLabel());
            holder.binding.labelText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.labelText.setVisibility(View.GONE);
        }

        // Holders are recycled, so the new badge is hidden first and only the serie and anime
        // branches below show it again for their own item.
        holder.binding.newBadge.setVisibility(View.GONE);
        // Only the three type strings below are handled; each sets the title and its own pair of
        // long-click and click listeners on the row's root layout.
        switch (item.getType()) {


            case "movie":
                holder.binding.rootLayout.setOnLongClickListener(new TitleToastListener(holder, item));
                ClickHandler spinnerOnClickHandler = new ClickHandler(4, holder, item);
                holder.binding.rootLayout.setOnClickListener(spinnerOnClickHandler);
                holder.binding.titleText.setText(item.getTitle());
                break;
            case "serie":
                holder.binding.titleText.setText(item.getTitle());
                holder.binding.rootLayout.setOnLongClickListener(new TitleLongClickListener3(holder, item));
                MultiClickListener listener3 = new MultiClickListener(3, holder, item);
                holder.binding.rootLayout.setOnClickListener(listener3);
                // The badge shows only when getNewBadge() is exactly 1; any other value leaves it
                // hidden from the reset above.
                if (item.getNewBadge() == 1) {
                    holder.binding.newBadge.setVisibility(View.VISIBLE);
                }

                break;
            case "anime":

                holder.binding.titleText.setText(item.getTitle());
                LongClickToastListener2 listener2 = new LongClickToastListener2(holder, item, 1);
                holder.binding.rootLayout.setOnLongClickListener(listener2);
                holder.binding.rootLayout.setOnClickListener(new ItemClickListener(6, holder, item));
                if (item.getNewBadge() == 1) {
                    holder.binding.newBadge.setVisibility(View.VISIBLE);
                }

                break;
        }


        // Both visibility states are set explicitly so a recycled holder never keeps the badge of
        // a previous premium item.
        if (item.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {


            holder.binding.premiumBadge.setVisibility(View.GONE);
        }

        // The bar shows half the stored rating, e.g. a rating of 8 fills 4 on the bar, while the
        // text below shows the unhalved value.
        holder.binding.ratingBar.setRating(item.getRating() / 2.0F);
        String rate = String.valueOf(item.getRating());
        holder.binding.ratingText.setText(rate);
        AppUtils.loadImage(context, holder.binding.posterImage, item.getPosterPath());

        holder.binding.releaseDateText.setText(item.getReleaseDate());
    }

    @Override
    public final int getItemCount() {

        return items != null ? items.size() : 0;
    }

    /**
     * Holds the inflated binding so that onBindViewHolder and the click listeners it creates reach
     * every view of the row through one field.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final MediaItemBinding binding;
        /**
         * Both this field and adapter point to the enclosing adapter instance that created the
         * holder.
         */
        public final EpisodeListAdapter outer = EpisodeListAdapter.this;
        public final EpisodeListAdapter adapter = EpisodeListAdapter.this;

        public EpisodeViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
