/*
 * Serves a server list chosen by listType, plus a continue-watching list built from the local
 * history table. Setting listType starts a fetch. switchMap moves observers of getMovies or
 * getListData onto that fetch's result. The history list is remapped each time the history query
 * emits. Every request is held in one CompositeDisposable that onCleared empties.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.sylario.data.local.EasyPlexDatabase;

import entity.HistoryEntry;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import media.AdPlacement;

import repository.MediaRepository;

import w4.ListData;

/**
 * The home lists: the list named by listType ("latestseries", "new", "popularmovies",
 * "trending", "topteen"...) fetched from the server, and the local watch history.
 */
public class MoviesListViewModel extends ViewModel {

    /**
     * The MediaRepository, despite the name; its apiService makes the list requests.
     */
    public final MediaRepository analyticsTracker;
    public final EasyPlexDatabase database;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> listType = new MutableLiveData<>();
    private final LiveData<ListData> listData;

    public MoviesListViewModel(MediaRepository repository, EasyPlexDatabase database) {
        this.analyticsTracker = repository;
        this.database = database;
        // Built once, so each new listType value calls load, and observers follow only the newest
        // result.
        this.listData = Transformations.switchMap(listType, this::load);
    }

    /**
     * A fresh LiveData per type means a slow earlier fetch cannot overwrite the list for a newer
     * type, because switchMap has already detached from it.
     */
    private LiveData<ListData> load(String type) {
        MutableLiveData<ListData> result = new MutableLiveData<>();
        disposables.add(analyticsTracker.apiService.getMediaList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> result.setValue(null)));
        return result;
    }

    /** The list named by listType. */
    public LiveData<ListData> getMovies() {
        // getMovies and getListData return the very same LiveData.
        return listData;
    }

    public LiveData<ListData> getListData() {
        return listData;
    }

    /**
     * The continue-watching row's entries: what was watched on this device, oldest first (the row
     * shows them newest first).
     */
    public LiveData<List<AdPlacement>> getContinueWatching() {
        // The mapping reruns on every emission of the history query, building a new list each
        // time.
        return Transformations.map(database.historyDao().getAll(), entries -> {
            List<AdPlacement> placements = new ArrayList<>();
            for (HistoryEntry entry : entries) {
                AdPlacement placement = new AdPlacement();
                // Both ids carry the history entry's numeric mediaId as text; for example mediaId
                // 42 gives id and mediaId "42".
                placement.id = String.valueOf(entry.mediaId);
                placement.mediaId = placement.id;
                placement.title = entry.title;
                placement.type = entry.type;
                placement.mediaType = entry.type;
                placement.position = String.valueOf(entry.position);
                // For type "1" or "anime", the entry also becomes the episode: with mediaId 42 and
                // type "anime", episodeId is "42" and the title is replaced by showTitle.
                if ("1".equals(entry.type) || "anime".equals(entry.type)) {
                    // An episode, kept under its own id: the row shows "S1E2 : <show>".
                    placement.episodeId = placement.id;
                    placement.episodeLabel = entry.episodeLabel;
                    placement.title = entry.showTitle;
                }
                placement.posterPath = entry.posterPath;
                placement.premium = entry.premium;
                placements.add(placement);
            }
            return placements;
        });
    }

    /** Deletes the local watch history. */
    public void clearHistory() {
        // The delete runs on the io scheduler, off the main thread; nothing is delivered back, so
        // there is no observeOn.
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> database.historyDao().clear())
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
