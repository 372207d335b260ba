package listing;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sylario.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import w4.ListData;

/**
 * switchMap function from a cast member id to that member's filmography. Each id starts one request; the
 * list arrives in the LiveData it returns (null on a failed request). kind is the creator's case number, kept as given.
 */
public final class LiveDataTransform implements Function<String, LiveData<ListData>> {
    public final MovieDetailViewModel viewModel;
    public final int kind;

    public LiveDataTransform(MovieDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<ListData> apply(String castId) {
        MutableLiveData<ListData> result = new MutableLiveData<>();
        viewModel.disposables.add(viewModel.repository.apiService
                .getFilmography(castId, viewModel.settingsManager.getSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> result.setValue(null)));
        return result;
    }
}
