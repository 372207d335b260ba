package history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;
import app.media.MediaItem;

import java.util.List;

/**
 * The movies of the watch history. A long press asks whether to remove the movie
 * (MultiClickListener kind 6); the removal is sent to the server and the tab reloads.
 */
public class MovieHistoryFragment extends HistoryFragment {

    @Override
    protected String historyType() {
        return "movie";
    }

    @Override
    protected RecyclerView.Adapter<?> showItems(List<MediaItem> items) {
        return new MovieHistoryAdapter(this, items);
    }

    /** The movie rows. */
    public static final class MovieHistoryAdapter extends HistoryFragment.ItemCallback {
        public final MovieHistoryFragment fragment;
        /** The movie whose removal was last asked for (its server answer removes it here). */
        public MediaItem removing;

        public MovieHistoryAdapter(MovieHistoryFragment fragment, List<MediaItem> items) {
            super(fragment, items);
            this.fragment = fragment;
        }

        @Override
        protected View.OnClickListener removePrompt(MediaItem item) {
            removing = item;
            return new MultiClickListener(6, this, item);
        }
    }
}
