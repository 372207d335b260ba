package history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;
import app.media.MediaItem;

import java.util.List;

import kb.HistoryAdapter;

/**
 * The series of the watch history. A long press asks whether to remove the serie
 * (MultiClickListener kind 7); the removal goes to the server for a signed-in user whose history
 * is kept online, otherwise to the local database.
 */
public class SerieHistoryFragment extends HistoryFragment {

    @Override
    protected String historyType() {
        return "1";
    }

    @Override
    protected RecyclerView.Adapter<?> showItems(List<MediaItem> items) {
        return new SerieHistoryAdapter(this, items);
    }

    /** Base of the serie rows: the fragment, under the name the database task reads. */
    public abstract static class ItemCallback extends HistoryFragment.ItemCallback {
        public final SerieHistoryFragment fragment;

        protected ItemCallback(SerieHistoryFragment fragment, List<MediaItem> items) {
            super(fragment, items);
            this.fragment = fragment;
        }
    }

    /** The serie rows: each holds the episode the picker recorded, which a tap resumes. */
    public static final class SerieHistoryAdapter extends ItemCallback {
        /** Resumes the rows' episodes (its HistoryViewHolder asks the server for the episode). */
        public final HistoryAdapter resumer;

        public SerieHistoryAdapter(SerieHistoryFragment fragment, List<MediaItem> items) {
            super(fragment, items);
            this.resumer = new HistoryAdapter(fragment.context, fragment.repository, fragment.settingsProvider);
        }

        @Override
        protected void open(Row row, MediaItem item) {
            new HistoryAdapter.HistoryViewHolder(resumer, row.itemView).resume(item);
        }

        @Override
        protected View.OnClickListener removePrompt(MediaItem item) {
            return new MultiClickListener(7, this, item);
        }
    }
}
