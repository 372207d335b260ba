/*
 * Fetches the home content off the main thread and publishes the answer to liveData or the error
 * to errorData, which HomeFragment2's observers watch. Each reset() drops any pending request
 * before it starts a new one.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.MediaRepository;

import responses.CommentsResponse;

/**
 * Loads the home feed (rows of movies, series, animes...) into liveData; reset() fetches it again.
 */
public final class HomeContentLoader {

    public final MediaRepository repository;
    public final MutableLiveData<CommentsResponse> liveData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public HomeContentLoader(MediaRepository repository) {
        this.repository = repository;
    }

    public void reset() {
        // clear(), unlike dispose(), cancels an unfinished earlier request but keeps the container
        // open for the add below.
        disposables.clear();
        // observeOn(mainThread) is needed because LiveData.setValue may only be called on the main
        // thread.
        disposables.add(repository.apiService.getHomeContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::setValue, errorData::setValue));
    }
}
