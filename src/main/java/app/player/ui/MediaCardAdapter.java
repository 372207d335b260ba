/*
 * Backs a RecyclerView of title cards. setItems copies the given titles into the adapter's own
 * list and redraws. onBindViewHolder fills each card by position and attaches a fresh long-press
 * listener. Each holder points back at this adapter. Because the titles are copied in, later
 * changes to the caller's list do not show until setItems runs again.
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
 * Titles as a card each: poster and name. A long press toasts the name
 * (ToastLongClickListener2 kind 1).
 */
public final class MediaCardAdapter extends RecyclerView.Adapter<MediaCardAdapter.MediaViewHolder> {

    public final Context context;
    public final List<MediaItem> items = new ArrayList<>();

    public MediaCardAdapter(Context context) {
        this.context = context;
    }

    /** Shows these titles. */
    public void setItems(List<MediaItem> media) {
        // Clearing first makes the call a replacement rather than an append, and a null argument
        // leaves the list empty instead of failing.
        items.clear();
        if (media != null) {
            items.addAll(media);
        }
        // Every card is rebound, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // Cards show getName, while the row adapter shows getTitle.
        holder.binding.title.setText(item.getName());
        AppUtils.loadImage(context, holder.binding.poster, item.getPosterPath());
        // A new listener on each bind, so a recycled card never toasts the title it showed before.
        holder.binding.itemLayout.setOnLongClickListener(new ToastLongClickListener2(holder, item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One title; {@link #adapter} is the list it belongs to. */
    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaCardAdapter adapter;
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaCardAdapter adapter, MediaItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
