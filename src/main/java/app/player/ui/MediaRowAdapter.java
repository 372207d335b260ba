/*
 * Backs a RecyclerView of title rows. setItems replaces the adapter's own list with a copy of the
 * given titles and redraws. onBindViewHolder fills each row by position and gives it a new
 * long-press listener. Each holder keeps a reference back to this adapter, and the copied list is
 * the adapter's only state.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.MediaItemBinding;
import app.media.MediaItem;
import app.util.AppUtils;

/**
 * Titles as a row each: poster and title. A long press toasts the title
 * (ToastLongClickListener2 kind 0).
 */
public final class MediaRowAdapter extends RecyclerView.Adapter<MediaRowAdapter.MediaViewHolder> {

    public final Context context;
    public final List<MediaItem> items = new ArrayList<>();

    public MediaRowAdapter(Context context) {
        this.context = context;
    }

    /** Shows these titles. */
    public void setItems(List<MediaItem> media) {
        // The old titles go first, so the call replaces rather than appends, and passing null just
        // empties the list.
        items.clear();
        if (media != null) {
            items.addAll(media);
        }
        // The whole list is redrawn, as any row may differ from before.
        notifyDataSetChanged();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // Rows show getTitle, unlike the card adapter's getName, and a null title leaves the text
        // empty.
        holder.binding.title.setText(item.getTitle());
        AppUtils.loadImage(context, holder.binding.poster, item.getPosterPath());
        // Built anew on each bind, so a recycled row toasts its current title.
        holder.binding.itemLayout.setOnLongClickListener(new ToastLongClickListener2(holder, item, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One title; {@link #adapter} is the list it belongs to. */
    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaRowAdapter adapter;
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaRowAdapter adapter, MediaItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
