package app.mappers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Analytics;

/**
 * Turns one server request into the LiveData a switchMap function hands back: the request runs on
 * the IO scheduler and its answer is posted to the main thread; a failure is logged and leaves the
 * LiveData empty.
 */
public final class RxLiveData {

    private RxLiveData() {
    }

    public static <T> LiveData<T> from(Observable<? extends T> request) {
        MutableLiveData<T> data = new MutableLiveData<>();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::setValue, error -> Analytics.logger.log("In onError()%s", error.getMessage()));
        return data;
    }

    public static <T> LiveData<T> from(Single<T> request) {
        return from(request.toObservable());
    }

    /** The id as the int the API takes, or null (no request) when it isn't a number. */
    public static Integer parseId(String id) {
        if (id == null) {
            return null;
        }
        try {
            return Integer.valueOf(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A LiveData that never gets a value, for input that names nothing to load. */
    public static <T> LiveData<T> empty() {
        return new MutableLiveData<>();
    }
}
