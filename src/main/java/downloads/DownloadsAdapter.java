package downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadItem;

import com.applovin.exoplayer2.a.o0_2;
import com.sylario.R;

import download.DownloadsAdapterListener;

import engine.DownloadEngine;

/**
 * The download manager's list: each stored download with its state; its menu pauses or resumes
 * it, or deletes it ({@link ItemMenuListener}).
 */
public class DownloadsAdapter extends ListAdapter<DownloadItem, DownloadsAdapter.ItemViewHolder> {

    /** Told which menu item was picked for a download. */
    public interface ItemMenuListener {
        void onMenuItemSelected(int menuId, DownloadItem item);
    }

    public final DownloadsAdapterListener listener;

    public DownloadsAdapter(DownloadsAdapterListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.LAYOUT_ID, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DownloadItem item = getItem(position);
        holder.name.setText(item.info.fileName);
        holder.status.setText(statusText(holder.itemView, item));
        holder.menu.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.inflate(R.menu.download_item_menu);
            popup.setOnMenuItemClickListener(new o0_2(0, listener, item));
            popup.show();
        });
    }

    private static String statusText(View view, DownloadItem item) {
        switch (item.info.statusCode) {
            case DownloadEngine.STATUS_PENDING:
                return view.getContext().getString(R.string.download_status_pending);
            case DownloadEngine.STATUS_RUNNING:
                return view.getContext().getString(R.string.download_status_running);
            case DownloadEngine.STATUS_PAUSED:
                return view.getContext().getString(R.string.download_status_paused);
            case DownloadEngine.STATUS_SUCCESS:
                return view.getContext().getString(R.string.download_status_done);
            default:
                return view.getContext().getString(R.string.download_status_failed);
        }
    }

    /** A download's row. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_download;

        public final TextView name;
        public final TextView status;
        public final View menu;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.download_name);
            status = itemView.findViewById(R.id.download_status);
            menu = itemView.findViewById(R.id.download_menu);
        }
    }

    private static final DiffUtil.ItemCallback<DownloadItem> DIFF = new DiffUtil.ItemCallback<DownloadItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull DownloadItem oldItem, @NonNull DownloadItem newItem) {
            return oldItem.info.id.equals(newItem.info.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DownloadItem oldItem, @NonNull DownloadItem newItem) {
            return oldItem.info.statusCode == newItem.info.statusCode
                    && oldItem.info.totalBytes == newItem.info.totalBytes;
        }
    };
}
