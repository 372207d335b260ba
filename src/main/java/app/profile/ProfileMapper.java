package app.profile;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;

import genres.GenreResponse;

/**
 * Maps the genre id a profile genre row set to the first page of that genre's movies.
 */
public final class ProfileMapper implements Function<String, LiveData<GenreResponse>> {

    public final ProfileAdapter adapter;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public ProfileMapper(ProfileAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public LiveData<GenreResponse> apply(String genreId) {
        Integer id = RxLiveData.parseId(genreId);
        if (id == null) {
            return RxLiveData.empty();
        }
        return RxLiveData.from(adapter.mediaRepository.apiService.getGenreMovies(id, adapter.settingsManager.getSettings().getApiKey(), 1));
    }
}
