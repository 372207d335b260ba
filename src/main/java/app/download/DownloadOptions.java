/*
 * Adapter over its own copy of the given rows. Each row shows the item's info.fileName in a single
 * platform text line, and its click listener is a ClickHandler built with 1, the listener and the
 * row's item. All rows share one view type.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.observers.ClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads a media offers, one row each; a tap hands the download to the
 * {@link DownloadListener}.
 */
public final class DownloadOptions extends RecyclerView.Adapter<DownloadOptions.OptionHolder> {

    /** Told which download was picked. */
    public interface DownloadListener {
        void onDownload(DownloadItem item);
    }

    /** The keys the options are kept under. */
    public static final class Keys {
        /** The row type of an option. */
        public static final int KEY = 0;

        private Keys() {
        }
    }

    public final DownloadListener listener;
    /**
     * Filled once in the constructor; later changes to the caller's list do not show here.
     */
    public final List<DownloadItem> items = new ArrayList<>();

    public DownloadOptions(DownloadListener listener, List<DownloadItem> items) {
        this.listener = listener;
        // A null list throws here; an empty one gives an adapter with no rows.
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        DownloadItem item = items.get(position);
        holder.label.setText(item.info.fileName);
        // Set on every bind, because a recycled holder would otherwise keep the item of the row it
        // showed before.
        holder.itemView.setOnClickListener(new ClickHandler(1, listener, item));
    }

    @Override
    public int getItemViewType(int position) {
        return Keys.KEY;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public OptionHolder(View itemView) {
            super(itemView);
            // text1 is the TextView inside simple_list_item_1, the layout inflated above.
            label = itemView.findViewById(android.R.id.text1);
        }
    }
}
