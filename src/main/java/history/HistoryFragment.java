package history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.media.MediaItem;

import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * A tab of the watch history: the titles of one type watched on this device, in a three-column
 * grid; a tap opens a title's details. The subclasses give the type and the row adapter; a row's removal goes through the server
 * when the history is kept online for a signed-in user, otherwise through the local database.
 */
public abstract class HistoryFragment extends Fragment implements Injectable {

    @Inject public MediaRepository repository;
    @Inject public MediaRepository serieRepository;
    @Inject public MediaRepository apiClient;
    @Inject public SettingsProvider settingsProvider;
    @Inject public AuthManager sessionProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The screen the fragment is attached to. */
    public Context context;
    public HistoryViewModel viewModel;

    /** "movie", or "1" for a serie's episodes. */
    protected abstract String historyType();

    /** Shows the given titles. */
    protected abstract RecyclerView.Adapter<?> showItems(List<MediaItem> items);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rv_history);
        View empty = view.findViewById(R.id.history_empty);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        viewModel = new HistoryViewModel(repository, historyType());
        viewModel.items.observe(getViewLifecycleOwner(), items -> {
            list.setAdapter(showItems(items));
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** Base of the history tabs' row adapters: a row's fragment is {@link #outer}. */
    public abstract static class ItemCallback extends RecyclerView.Adapter<ItemCallback.Row> {
        public final HistoryFragment outer;
        public final List<MediaItem> items;

        protected ItemCallback(HistoryFragment outer, List<MediaItem> items) {
            this.outer = outer;
            this.items = items;
        }

        /** The listener a long press on the row runs (the removal prompt). */
        protected abstract View.OnClickListener removePrompt(MediaItem item);

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            MediaItem item = items.get(position);
            row.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
            row.itemView.setOnClickListener(v -> open(row, item));
            row.itemView.setOnLongClickListener(v -> {
                removePrompt(item).onClick(v);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /** Opens the watched title's details screen (extra "movie"). */
        protected void open(Row row, MediaItem item) {
            Intent intent = new Intent(outer.context, "movie".equals(item.getType())
                    ? MovieDetailsActivity.class : SerieDetailsActivity.class);
            intent.putExtra("movie", item);
            outer.context.startActivity(intent);
        }

        /** One watched title. */
        public static final class Row extends RecyclerView.ViewHolder {
            public final android.widget.TextView title;

            public Row(View view) {
                super(view);
                title = view.findViewById(R.id.history_title);
            }
        }
    }
}
