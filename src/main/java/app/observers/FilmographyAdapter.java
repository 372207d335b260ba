/*
 * Shows a cast member's titles in a diffed list, one row per item with a title and a poster. Rows
 * are created by inflating a data-binding layout and filled in onBindViewHolder. Tapping a row
 * goes through a ClickRouter of kind 1 that carries the row's holder and item.
 */
package app.observers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemFilmographieBinding;
import app.listeners.ClickRouter;

import com.sylario.ui.casts.CastDetailsActivity;

import app.adapters.ResultAdapter;

import app.media.MediaItem;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;

public final class FilmographyAdapter extends ResultAdapter {
    /**
     * Two items count as the same row when their ids are equal, for example id 42 against id 42
     * even if the titles differ. Only then does equals on the whole items decide whether that row
     * has to be rebound. A null id on the old item throws.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((MediaItem) oldItem).equals((MediaItem) newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((MediaItem) oldItem).getId().equals(((MediaItem) newItem).getId());
        }
    };
    /**
     * The cast details activity passed to the constructor, used here to load each poster.
     */
    public final Context context;

    public final class FilmographyViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final ItemFilmographieBinding binding;
        /** The adapter of the row, whose context opens a picked title (ClickRouter kind 1). */
        public final FilmographyAdapter adapter = FilmographyAdapter.this;

        static {
            viewType = 0;
        }

        public FilmographyViewHolder(ItemFilmographieBinding itemFilmographieBinding) {
            super(itemFilmographieBinding.getRoot());
            this.binding = itemFilmographieBinding;
        }
    }

    public FilmographyAdapter(CastDetailsActivity castDetailsActivity) {
        super(DIFF_CALLBACK);
        this.context = castDetailsActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilmographyViewHolder filmographyViewHolder = (FilmographyViewHolder) holder;
        MediaItem mediaItem = (MediaItem) getItem(position);
        ItemFilmographieBinding itemFilmographieBinding = filmographyViewHolder.binding;
        itemFilmographieBinding.title.setText(mediaItem.getTitle());
        // A new router is attached on every bind, so a recycled holder always opens the item now
        // at its position and never the item it showed before.
        ClickRouter clickRouter = new ClickRouter(1, filmographyViewHolder, mediaItem);
        itemFilmographieBinding.container.setOnClickListener(clickRouter);
        AppUtils.loadImage(context, itemFilmographieBinding.poster, mediaItem.getImage());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeId) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingFlag = ItemFilmographieBinding.FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // attachToParent is false because RecyclerView attaches the row view to the parent itself.
        ItemFilmographieBinding itemFilmographieBinding = (ItemFilmographieBinding) DataBindingUtil.inflate(inflater, com.sylario.R.layout.item_filmographie, viewGroup, false);
        return new FilmographyViewHolder(itemFilmographieBinding);
    }
}
