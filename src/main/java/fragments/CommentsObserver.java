package fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import w4.ListData;

/**
 * The home page's media grid adapter (the home fragment's `adapter`): a list of media titles,
 * filled either from a response's items or from a page of results.
 */
public final class CommentsObserver extends RecyclerView.Adapter<CommentsObserver.ItemHolder> {

    public List<MediaItem> items;
    public Activity activity;

    /** Shows the items of the given page in place of the current ones. */
    public void submitData(ListData data) {
        List<MediaItem> page = new ArrayList<>();
        if (data instanceof Iterable) {
            for (Object item : (Iterable<?>) data) {
                page.add((MediaItem) item);
            }
        }
        items = page;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
    }

    /**
     * One title of the grid.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.media_title);
        }
    }
}
