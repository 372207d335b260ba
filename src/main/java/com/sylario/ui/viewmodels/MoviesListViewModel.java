package com.sylario.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.sylario.data.local.EasyPlexDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.MediaRepository;

import w4.ListData;

/**
 * The home lists: the list named by listType ("latestseries", "new", "popularmovies",
 * "trending", "topteen"...) fetched from the server, and the local watch history.
 */
public class MoviesListViewModel extends ViewModel {

    public final MediaRepository analyticsTracker;
    public final EasyPlexDatabase database;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> listType = new MutableLiveData<>();
    private final LiveData<ListData> listData;

    public MoviesListViewModel(MediaRepository repository, EasyPlexDatabase database) {
        this.analyticsTracker = repository;
        this.database = database;
        this.listData = Transformations.switchMap(listType, this::load);
    }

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
        return listData;
    }

    public LiveData<ListData> getListData() {
        return listData;
    }

    /** Deletes the local watch history. */
    public void clearHistory() {
        disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(() -> database.historyDao().clear())
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
