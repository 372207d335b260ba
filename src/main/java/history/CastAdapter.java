package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FavItemBinding;
import app.clicks.ClickHandler;
import app.media.MediaItem;
import app.util.AppUtils;

import repository.MediaRepository;

import java.util.List;

/**
 * Rows of the titles kept in "my list" (the watchlist) on this device. A tap on a row asks whether
 * to remove the title (ClickHandler kind 7); the removal goes through {@link #repository}'s
 * watchlist table.
 * Kept apart from app.cast.CastAdapter, which lists a cast member's titles: only the name is shared.
 */
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.ItemViewHolder> {
    public Context context;
    public MediaRepository repository;
    public List<MediaItem> items;

    /** One row; {@link #outer} is the adapter it belongs to. */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final FavItemBinding binding;
        public final CastAdapter outer = CastAdapter.this;

        public ItemViewHolder(FavItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(FavItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.binding.titleText.setText(item.getTitle());
        holder.binding.yearText.setText(item.year);
        AppUtils.loadImage(context, holder.binding.posterImage, item.getPosterPath());
        holder.binding.itemLayout.setOnClickListener(new ClickHandler(7, holder, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
