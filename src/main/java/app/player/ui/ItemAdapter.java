package app.player.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener;
import app.media.MediaItem;

/**
 * A plain list of titles by name; a tap opens the title's details screen by its type (anime,
 * serie or movie; ActionClickListener kind 1), started from {@link #context}.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    public final Context context;
    public List<MediaItem> items = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.name.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        holder.itemView.setOnClickListener(new ActionClickListener(1, this, item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One title of the list. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ItemHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
