/*
 * Shows a replaceable list of titles as rows of poster and title. setItems swaps the whole list
 * and redraws, onCreateViewHolder inflates a row into a CastSessionListener holder that keeps a
 * reference to this adapter, and onBindViewHolder fills that row from the item at its position. It
 * also gives the row a ClickHandler built with the holder and the item. The adapter keeps its own
 * copy of the items, so lists passed in can be reused by callers.
 */
package feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickHandler;
import app.media.MediaItem;
import app.util.AppUtils;

/**
 * A feed of titles of any kind (anime, movie, serie) with poster and title; a tap opens the
 * details screen of the title's kind ({@link ClickHandler} kind 10).
 */
public final class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.CastSessionListener> {
    public final Context context;
    public final List<MediaItem> items = new ArrayList<>();

    public FeedAdapter(Context context) {
        this.context = context;
    }

    /** Shows items in place of the current ones. */
    public void setItems(List<MediaItem> newItems) {
        // Clearing and then copying means later changes to newItems do not reach the rows, and a
        // null list simply empties the feed.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // There is no diff: every visible row is bound again on each swap.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CastSessionListener onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new CastSessionListener(this, row);
    }

    @Override
    public void onBindViewHolder(CastSessionListener holder, int position) {
        MediaItem item = items.get(position);
        holder.title.setText(item.getTitle());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        // A new handler is set on each bind, so a recycled row never keeps the click of the item
        // it showed before.
        holder.itemView.setOnClickListener(new ClickHandler(10, holder, item));
    }

    /** One feed row. */
    public static final class CastSessionListener extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final FeedAdapter outer;
        public final ImageView poster;
        public final TextView title;

        /**
         * outer is the adapter that created the row.
         */
        public CastSessionListener(FeedAdapter outer, View row) {
            super(row);
            this.outer = outer;
            this.poster = row.findViewById(R.id.poster);
            this.title = row.findViewById(R.id.title);
        }
    }
}
