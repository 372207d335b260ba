/*
 * Shows the favourites and reloads them after a removal. Each load checks online() to pick its
 * source, turns server items or local entries into EpisodeModel rows that carry only an id and a
 * title, reads them on the IO thread and shows them on the main thread. onAttach must store the
 * context before onViewCreated builds the grid. The list field is set to null when the view is
 * destroyed, so a late result is dropped. The adapter checks online() again at each long press to
 * choose the removal path.
 */
package history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import app.media.MediaItem;

import com.sylario.R;
import com.sylario.di.Injectable;

import entity.FavoriteEntry;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import media.EpisodeModel;
import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * The favourites, in a three-column grid: the signed-in user's on the server when the settings keep
 * them online, else those kept on this device. A long press removes the title (after a confirm for
 * this device's); after a removal the list is read again ({@link #loadFavorites()}).
 */
public class FavoriteFragment extends Fragment implements Injectable {

    @Inject public MediaRepository favoritesRepository;
    @Inject public SettingsProvider settingsProvider;
    @Inject public AuthManager authManager;
    /**
     * Holds every load's subscription and is cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The screen the fragment is attached to. */
    public Context context;
    public RecyclerView list;
    public View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for the grid and by FavoriteCallback's toasts.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.rv_history);
        emptyView = view.findViewById(R.id.history_empty);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        // Runs after the list and empty view are found, because the result callback uses both.
        loadFavorites();
    }

    /** Whether the favourites are the signed-in user's on the server (else this device's). */
    boolean online() {
        // Both conditions must hold: with the setting at 1 but no access token, the device's
        // favourites are shown.
        return settingsProvider.getSettings().getOnlineFavorites() == 1
                && authManager.getUserAuth().getAccessToken() != null;
    }

    /** Reads the favourites again (off the main thread) and shows them. */
    public void loadFavorites() {
        // firstOrError turns the server stream into its first list, and an empty stream becomes an
        // error that gets logged. fromCallable waits until subscription to read the database, so
        // the read runs on the IO thread.
        Single<List<EpisodeModel>> favorites = online()
                ? favoritesRepository.apiService.getFavorites().firstOrError().map(FavoriteFragment::fromServer)
                : Single.fromCallable(() -> toModels(favoritesRepository.favoritesDao.getAll()));
        disposables.add(favorites
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The view was destroyed while the load was running, so the result is dropped.
                    if (list == null) {
                        return;
                    }
                    // Each load replaces the adapter rather than updating the old one.
                    list.setAdapter(new FavoriteAdapter(this, items));
                    // Shows the empty view only when the source returned no favourites.
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> logging.Analytics.logger.log("Favorites not read: %s", error.getMessage())));
    }

    private static List<EpisodeModel> fromServer(List<MediaItem> favorites) {
        List<EpisodeModel> items = new ArrayList<>();
        for (MediaItem item : favorites) {
            // A server item with id "42" and title "X" becomes EpisodeModel("42", null, "X",
            // null).
            items.add(new EpisodeModel(item.getId(), null, item.getTitle(), null));
        }
        return items;
    }

    private static List<EpisodeModel> toModels(List<FavoriteEntry> entries) {
        List<EpisodeModel> items = new ArrayList<>();
        for (FavoriteEntry entry : entries) {
            // The numeric mediaId becomes text (42 gives "42"), so both sources give ids of the
            // same type.
            items.add(new EpisodeModel(String.valueOf(entry.mediaId), null, entry.title, null));
        }
        return items;
    }

    @Override
    public void onDestroyView() {
        // Only the reference is cleared, and the subscription stays in disposables.
        list = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // clear() disposes pending loads but leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    /** The favourite rows; a row's fragment is {@link #outer}. */
    public static final class FavoriteAdapter extends RecyclerView.Adapter<HistoryFragment.ItemCallback.Row> {
        public final FavoriteFragment outer;
        public final List<EpisodeModel> items;

        public FavoriteAdapter(FavoriteFragment outer, List<EpisodeModel> items) {
            this.outer = outer;
            this.items = items;
        }

        @NonNull
        @Override
        public HistoryFragment.ItemCallback.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryFragment.ItemCallback.Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryFragment.ItemCallback.Row row, int position) {
            EpisodeModel item = items.get(position);
            row.title.setText(item.getTitle());
            row.itemView.setOnLongClickListener(v -> {
                // A server favourite leaves the server at once (MultiClickListener kind 8); this
                // device's asks first (ActionClickListener kind 8).
                (outer.online() ? new MultiClickListener(8, this, item) : new ActionClickListener(8, this, item)).onClick(v);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // items is never null because both mappers build a new list.
            return items.size();
        }
    }
}
