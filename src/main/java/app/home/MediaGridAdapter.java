package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.listeners.ClickHandler;
import app.media.MediaItem;
import app.player.ui.ItemAdapter;
import app.streaming.StreamListAdapter;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import w4.ListData;

/**
 * The "see all" sheets' adapter: the titles of a page of media, as a grid or as a list.
 */
public final class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.ItemHolder> {

    public final boolean grid;
    public final List<MediaItem> items = new ArrayList<>();

    public MediaGridAdapter(boolean grid) {
        this.grid = grid;
    }

    /** Shows the items of the given page in place of the current ones. */
    public void submitData(ListData data) {
        items.clear();
        if (data instanceof Iterable) {
            for (Object item : (Iterable<?>) data) {
                items.add((MediaItem) item);
            }
        }
        notifyDataSetChanged();
    }

    public void submitItems(ListData data) {
        submitData(data);
    }

    public void setData(ListData data) {
        submitData(data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A live channel's row opens its details screen the way the channel list's rows do, any
        // other title its own by its type (ActionClickListener 1, as the plain title lists).
        if ("streaming".equals(item.getType())) {
            StreamListAdapter channels = new StreamListAdapter(holder.itemView.getContext());
            holder.itemView.setOnClickListener(new ClickHandler(9, channels.new StreamViewHolder(holder.itemView), item));
        } else {
            holder.itemView.setOnClickListener(new ActionClickListener(1, new ItemAdapter(holder.itemView.getContext()), item));
        }
    }

    /**
     * One title of the sheet.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.media_title);
        }
    }
}
