package feed;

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

import app.media.MediaItem;
import app.observers.ClickHandler;
import app.util.AppUtils;

/**
 * The recently added titles with poster and title; a tap opens the details screen of the title's
 * kind ({@link ClickHandler} kind 7). context may be the application's, so the screens open as new
 * tasks.
 */
public final class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {
    public final Context context;
    public final List<MediaItem> items = new ArrayList<>();

    public RecentAdapter(Context context) {
        this.context = context;
    }

    /** Shows items in place of the current ones. */
    public void setItems(List<MediaItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.title.setText(item.getTitle());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        holder.itemView.setOnClickListener(new ClickHandler(7, this, item));
    }

    /** One recent title. */
    public static final class RecentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        public RecentViewHolder(View row) {
            super(row);
            this.poster = row.findViewById(R.id.poster);
            this.title = row.findViewById(R.id.title);
        }
    }
}
