/*
 * RecyclerView adapter that shows StreamLink entries as rows of the form "title - subtitle". A
 * click on a row's title goes to a DialogClickListener2 built with the holder and that link. The
 * public fields are assigned from outside; QualitySelectionCallback reads context and activity and
 * writes request through holder.outer.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemBinding;
import app.listeners.DialogClickListener2;
import app.playback.PlaybackRequest;
import settings.SettingsProvider;
import app.links.StreamLink;

public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder
        public final PlaylistAdapter outer = PlaylistAdapter.this;
        public final ItemBinding binding;

        public ItemViewHolder(final ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;

    public List<StreamLink> items;

    public PlaybackRequest request;

    public SettingsProvider manager;

    public DialogCloseListenerTwo activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The list is read through the holder's outer reference, which is this adapter.
        PlaylistAdapter adapter = itemHolder.outer;
        final StreamLink item = adapter.items.get(position);
        ItemBinding binding = itemHolder.binding;
        // String concatenation turns a null part into the text null, for example "Trailer - null".
        binding.title.setText(item.getTitle() + " - " + item.getSubtitle());
        DialogClickListener2 itemListener = new DialogClickListener2(14, itemHolder, item);
        binding.title.setOnClickListener(itemListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter works before items is assigned.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
