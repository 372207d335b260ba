/*
 * Shows the watchlist as a three-column grid and rebuilds it each time the watchlist table
 * changes. On each change the stored ids are fetched one by one from the repository and collected
 * into one list. That list goes to the adapter on the main thread, and the empty view shows when
 * the list is empty.
 */
package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

import com.sylario.R;
import com.sylario.di.Injectable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * "My list": the titles put on this device's watchlist, each read from the server by id, in a
 * three-column grid. A tap asks whether to take the title off (history.CastAdapter); the list
 * follows the watchlist table.
 */
public class MyListFragment extends Fragment implements Injectable {

    @Inject public MediaRepository repository;
    @Inject public SettingsProvider settingsProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created once per fragment, so it can outlive a view; its context and repository are filled
     * in by onViewCreated.
     */
    private final CastAdapter adapter = new CastAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rv_history);
        View empty = view.findViewById(R.id.history_empty);
        adapter.context = requireContext();
        adapter.repository = repository;
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        list.setAdapter(adapter);
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed.
        repository.watchlistDao.getAll().observe(getViewLifecycleOwner(), entries -> {
            // Cancels a fetch still running for an older state of the table, so its result can't
            // overwrite the newer one.
            disposables.clear();
            // concatMap keeps the watchlist order, and toList emits only when every fetch is done.
            // A single failing fetch therefore drops the whole update, and the grid keeps its
            // previous items.
            disposables.add(Observable.fromIterable(entries)
                    .concatMap(entry -> repository.fetchItem(String.valueOf(entry.mediaId), settingsProvider.getSettings().getApiKey()))
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items -> show(items, empty),
                            error -> logging.Analytics.logger.log("My list not read: %s", error.getMessage())));
        });
    }

    private void show(List<MediaItem> items, View empty) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The fetch writes into this view's list and empty view, so it must not outlive them.
        disposables.clear();
        super.onDestroyView();
    }
}
