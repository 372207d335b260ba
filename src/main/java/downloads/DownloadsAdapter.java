/*
 * Binds each DownloadItem to a row showing its name, status text, progress bar and selection box,
 * and keeps the selection as download ids in selected, which outlives list updates because rows
 * are matched by id. Lists arrive whole through ListAdapter, and DIFF decides which rows rebind:
 * only a change of status, total bytes or downloaded bytes does. selectedInfos joins the selection
 * with the current list for the bulk actions, so ids of downloads no longer listed stay in the set
 * but are not returned. Menu picks go to the listener passed to the constructor, which every row
 * holder also keeps.
 */
package downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadItem;
import app.listeners.DispatchClickListener;

import com.applovin.exoplayer2.a.o0_2;
import com.sylario.R;

import download.DownloadsAdapterListener;

import engine.DownloadEngine;

import entity.DownloadInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The download manager's list: each stored download with its state and progress; a tap on the
 * row or its menu button opens its menu, which pauses or resumes it, or deletes it
 * ({@link ItemMenuListener}); its check box selects it for the bulk actions.
 */
public class DownloadsAdapter extends ListAdapter<DownloadItem, DownloadsAdapter.ItemViewHolder> {

    /** Told which menu item was picked for a download. */
    public interface ItemMenuListener {
        void onMenuItemSelected(int menuId, DownloadItem item);
    }

    public final DownloadsAdapterListener listener;
    /** The ids of the selected downloads. */
    public final Set<UUID> selected = new LinkedHashSet<>();

    public DownloadsAdapter(DownloadsAdapterListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.LAYOUT_ID, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DownloadItem item = getItem(position);
        holder.name.setText(item.info.fileName);
        holder.status.setText(statusText(holder.itemView, item));
        // Percent of the known size: 512 of 2048 bytes gives 25; a total of zero or less gives 0
        // instead of dividing by zero.
        int percent = item.info.totalBytes > 0 ? (int) (item.info.downloadedBytes * 100 / item.info.totalBytes) : 0;
        holder.progress.setProgress(percent);
        // Only a finished download hides its bar; every other status, failures included, shows it.
        holder.progress.setVisibility(item.info.statusCode == DownloadEngine.STATUS_SUCCESS ? View.GONE : View.VISIBLE);
        // The old listener is removed first: a recycled holder still carries the previous item's
        // listener, and setChecked would otherwise add or remove that item's id.
        holder.select.setOnCheckedChangeListener(null);
        holder.select.setChecked(selected.contains(item.info.id));
        // A toggle only edits selected; nothing is rebound, since the box already shows the new
        // state.
        holder.select.setOnCheckedChangeListener((box, checked) -> {
            if (checked) {
                selected.add(item.info.id);
            } else {
                selected.remove(item.info.id);
            }
        });
        holder.itemView.setOnClickListener(new DispatchClickListener(2, holder, item));
        holder.menu.setOnClickListener(view -> {
            // A new PopupMenu is built on each tap, anchored to the menu button, and acts on the
            // item captured when the row was bound.
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.inflate(R.menu.download_item_menu);
            popup.setOnMenuItemClickListener(new o0_2(0, listener, item));
            popup.show();
        });
    }

    private static String statusText(View view, DownloadItem item) {
        // Only the four engine states have their own text; any other code, such as STATUS_ERROR or
        // an HTTP failure code like 404, reads as failed.
        switch (item.info.statusCode) {
            case DownloadEngine.STATUS_PENDING:
                return view.getContext().getString(R.string.download_status_pending);
            case DownloadEngine.STATUS_RUNNING:
                // Same rule as the progress bar; the running text also appends the total size as a
                // short file size.
                int percent = item.info.totalBytes > 0 ? (int) (item.info.downloadedBytes * 100 / item.info.totalBytes) : 0;
                return view.getContext().getString(R.string.download_status_running) + " "
                        + view.getContext().getString(R.string.download_status_format, percent,
                        Formatter.formatShortFileSize(view.getContext(), item.info.totalBytes));
            case DownloadEngine.STATUS_PAUSED:
                return view.getContext().getString(R.string.download_status_paused);
            case DownloadEngine.STATUS_SUCCESS:
                return view.getContext().getString(R.string.download_status_done);
            default:
                return view.getContext().getString(R.string.download_status_failed);
        }
    }

    /** The selected downloads that this list shows. */
    public List<DownloadInfo> selectedInfos() {
        List<DownloadInfo> infos = new ArrayList<>();
        // Follows the current list's order, not the order of selection.
        for (DownloadItem item : getCurrentList()) {
            if (selected.contains(item.info.id)) {
                infos.add(item.info);
            }
        }
        return infos;
    }

    /** A download's row. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_download;

        public final TextView name;
        public final TextView status;
        public final View menu;
        public final ProgressBar progress;
        public final CheckBox select;
        /** The list's listener, which the row's menu tells even after the row has left the list. */
        public final DownloadsAdapterListener listener;

        public ItemViewHolder(View itemView, DownloadsAdapterListener listener) {
            super(itemView);
            this.listener = listener;
            name = itemView.findViewById(R.id.download_name);
            status = itemView.findViewById(R.id.download_status);
            menu = itemView.findViewById(R.id.download_menu);
            progress = itemView.findViewById(R.id.download_progress);
            select = itemView.findViewById(R.id.download_select);
        }
    }

    private static final DiffUtil.ItemCallback<DownloadItem> DIFF = new DiffUtil.ItemCallback<DownloadItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull DownloadItem oldItem, @NonNull DownloadItem newItem) {
            // Rows are the same download when their ids match, so a row keeps its place while its
            // info changes.
            return oldItem.info.id.equals(newItem.info.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DownloadItem oldItem, @NonNull DownloadItem newItem) {
            // Only these three fields count, so a change to fileName alone does not rebind the
            // row.
            return oldItem.info.statusCode == newItem.info.statusCode
                    && oldItem.info.totalBytes == newItem.info.totalBytes
                    && oldItem.info.downloadedBytes == newItem.info.downloadedBytes;
        }
    };
}
