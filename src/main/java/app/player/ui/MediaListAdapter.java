/*
 * Shows a list of media items as data-bound rows in a RecyclerView. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder fills it from the item at that position: the
 * optional label, the name, the badge, the image loaded through AppUtils and the info text. The
 * item's type string picks which long-click and click listeners the row container gets. items and
 * context are public fields set from outside, and getItemCount treats a null list as empty.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener2;
import app.listeners.DispatchClickListener;
import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.R;

import java.util.List;

import app.binding.RowItemChoosedBinding;

public final class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which gives zero rows; bind reads it by position, so it must not shrink without
     * the adapter being told.
     */
    public List<MediaItem> items;

    public Context context;

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int viewType = VIEW_TYPE;
        public final RowItemChoosedBinding binding;
        final MediaListAdapter adapter;
        /** The enclosing adapter, as the long-click listener reads it. */
        public final MediaListAdapter outer = MediaListAdapter.this;

        public RowViewHolder(RowItemChoosedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            MediaListAdapter adapter = MediaListAdapter.this;
            this.adapter = adapter;
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter only creates RowViewHolder instances, so the cast holds for every holder it
        // binds.
        RowViewHolder rowHolder = (RowViewHolder) holder;
        MediaListAdapter mediaListAdapter = rowHolder.adapter;
        MediaListAdapter adapter = mediaListAdapter;
        MediaItem mediaItem = adapter.items.get(position);



        // The label is hidden when absent so that a recycled row does not keep an earlier item's
        // label visible.
        if (mediaItem.getLabel() != null) {
            rowHolder.binding.label.setText(mediaItem.getLabel());
            rowHolder.binding.label.setVisibility(View.VISIBLE);
        }else {
            rowHolder.binding.label.setVisibility(View.GONE);
        }




        // Matching is exact and case-sensitive. Each known type pairs a long-click listener with a
        // click listener carrying its own code: 3 for movie, 4 for serie and 5 for anime. For any
        // other type, the name and listeners are left as they were on the recycled row.
        switch (mediaItem.getType()){
            case "movie":
                rowHolder.binding.container.setOnLongClickListener(new SerieLongClickListener(rowHolder,mediaItem,0));
                rowHolder.binding.container.setOnClickListener(new app.listeners.DialogClickListener2(3,rowHolder,mediaItem));
                rowHolder.binding.name.setText(mediaItem.getName());
                break;
            case "serie":
                rowHolder.binding.name.setText(mediaItem.getName());
                rowHolder.binding.container.setOnLongClickListener(new AnimeLongClickListener(rowHolder,mediaItem,0));
                rowHolder.binding.container.setOnClickListener(new DispatchClickListener(4,rowHolder,mediaItem));
               break;
            case "anime":
                rowHolder.binding.name.setText(mediaItem.getName());
                rowHolder.binding.container.setOnLongClickListener(new ToastLongClickListener(rowHolder,mediaItem,0));
                rowHolder.binding.container.setOnClickListener(new ActionClickListener2(5,rowHolder,mediaItem));

                break;
            default:
                break;



        }


        // Only a badge value of exactly 1 shows the badge; 0 or any other value hides it.
        if (mediaItem.getBadge() == 1) {
            rowHolder.binding.badge.setVisibility(View.VISIBLE);
        }else {
            rowHolder.binding.badge.setVisibility(View.GONE);
        }


        // Uses the adapter's context, so context must be set before the first bind.
        AppUtils.loadImage(rowHolder.adapter.context,rowHolder.binding.image,mediaItem.getImageUrl());
        rowHolder.binding.info.setText(mediaItem.getInfo());
    }


    @Override
    public final int getItemCount() {

        List<MediaItem> list = this.items;
                if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int flags = RowItemChoosedBinding.FLAGS;
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        RowItemChoosedBinding binding = (RowItemChoosedBinding) DataBindingUtil.inflate(from, R.layout.row_item_choosed, parent, false);

        return new MediaListAdapter.RowViewHolder(binding);
    }
}
