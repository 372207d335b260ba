/*
 * Binds a ranked list of media items into TopTenBinding rows. Each row shows a label, the title,
 * its 1-based rank, a badge, a rating and a poster. The item's type string decides which
 * long-press and click listeners the row gets: "anime", "movie" and "serie" each have their own
 * pair. Any other type leaves title, rank and listeners unset on that bind. context and items are
 * public and set from outside, and a null list shows as empty.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TopTenBinding;
import app.listeners.ClickRouter;
import app.observers.ClickHandler;
import app.observers.ClickHandlerTwo;
import app.util.AppUtils;

import com.sylario.R;

import app.media.MediaItem;

import java.util.List;

public final class TopTenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MediaItem> items;

    public final class TopTenViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TopTenBinding binding;
        /** The enclosing adapter, under the names the listeners read it by. */
        public final TopTenAdapter adapter = TopTenAdapter.this;
        /**
         * The same enclosing adapter, under a second field name.
         */
        public final TopTenAdapter outer = TopTenAdapter.this;

        public TopTenViewHolder(TopTenBinding topTenBinding) {
            super(topTenBinding.getRoot());
            this.binding = topTenBinding;
        }
    }

    /**
     * Returns 0 while items is null, so an adapter without data shows no rows.
     */
    public final int getItemCount() {
        List<MediaItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopTenViewHolder topTenViewHolder = (TopTenViewHolder) viewHolder;
        TopTenAdapter topTenAdapter = this;
        MediaItem mediaItem = topTenAdapter.items.get(i);
        // A null label hides the label view.
        if (mediaItem.getLabel() != null) {
            topTenViewHolder.binding.labelText.setText(mediaItem.getLabel());
            topTenViewHolder.binding.labelText.setVisibility(View.VISIBLE);
        } else {
            topTenViewHolder.binding.labelText.setVisibility(View.GONE);
        }
        String type = mediaItem.getType();
        // getClass throws NullPointerException for a null type, before any branching.
        type.getClass();
        // c starts at a value that no branch below handles, so an unrecognised type skips the
        // type-specific setup.
        char c = 65535;
        // The hash comparison narrows the type to one candidate string, and equals then confirms
        // it. A different string that happens to share a hash code therefore still falls through.
        int hashCode = type.hashCode();
        if (hashCode != 92962932) {
            if (hashCode != 104087344) {
                if (hashCode == 109326716 && type.equals("serie")) {
                    c = 2;
                }
            } else if (type.equals("movie")) {
                c = 1;
            }
        } else if (type.equals("anime")) {
            c = 0;
        }
        // c is 0 for "anime", 1 for "movie" and 2 for "serie". For example, a "movie" item at
        // position 4 shows rank 5 and gets LongClickToastListener2 plus a ClickHandler.
        if (c != 0) {
            if (c != 1) {
                if (c == 2) {
                    topTenViewHolder.binding.titleText.setText(mediaItem.getTitle());
                    // The rank is the position plus one, so the first item shows 1.
                    topTenViewHolder.binding.rankText.setText("" + (i + 1));
                    TopTenBinding topTenBinding = topTenViewHolder.binding;
                    // Both listeners are replaced on every bind, so a recycled row responds for
                    // its current item.
                    topTenBinding.itemLayout.setOnLongClickListener(new TitleLongClickListener2(topTenViewHolder, mediaItem));
                    topTenBinding.itemLayout.setOnClickListener(new ClickRouter(6, topTenViewHolder, mediaItem));
                }
            } else {
                topTenViewHolder.binding.titleText.setText(mediaItem.getTitle());
                topTenViewHolder.binding.rankText.setText("" + (i + 1));
                TopTenBinding topTenBinding2 = topTenViewHolder.binding;
                topTenBinding2.itemLayout.setOnLongClickListener(new LongClickToastListener2(topTenViewHolder, mediaItem, 0));
                topTenBinding2.itemLayout.setOnClickListener(new ClickHandler(5, topTenViewHolder, mediaItem));
            }
        } else {
            topTenViewHolder.binding.titleText.setText(mediaItem.getTitle());
            topTenViewHolder.binding.rankText.setText("" + (i + 1));
            TopTenBinding topTenBinding3 = topTenViewHolder.binding;
            topTenBinding3.itemLayout.setOnLongClickListener(new TitleLongClickListener(topTenViewHolder, mediaItem));
            topTenBinding3.itemLayout.setOnClickListener(new ClickHandlerTwo(6, topTenViewHolder, mediaItem));
        }
        // Only a flag value of 1 shows the badge. Every other value hides it.
        if (mediaItem.getBadgeFlag() == 1) {
            topTenViewHolder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            topTenViewHolder.binding.badgeView.setVisibility(View.GONE);
        }
        // The bar shows half the rating, so 6 fills 3 stars, while the text shows the raw value.
        topTenViewHolder.binding.ratingBar.setRating(((float) mediaItem.getRating()) / 2.0f);
        topTenViewHolder.binding.ratingText.setText(String.valueOf(mediaItem.getRating()));
        // The poster comes from the item's poster path through AppUtils, using the adapter's
        // context.
        AppUtils.loadImage(topTenAdapter.context, topTenViewHolder.binding.posterImage, mediaItem.getPosterPath());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        // attachToParent is false because RecyclerView adds the row to the list itself.
        return new TopTenViewHolder((TopTenBinding) DataBindingUtil.inflate(from, R.layout.item_toptten, viewGroup, false));
    }
}
