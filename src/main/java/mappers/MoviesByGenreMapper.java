package mappers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;
import genres.GenreAdapter;
import genres.GenreResponse;

/**
 * Maps the genre id a genre row set to the first page of that genre's movies.
 */
public final class MoviesByGenreMapper implements Function<String, LiveData<GenreResponse>> {

    public final GenreAdapter.GenreViewHolder holder;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public MoviesByGenreMapper(GenreAdapter.GenreViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public LiveData<GenreResponse> apply(String genreId) {
        Integer id = RxLiveData.parseId(genreId);
        if (id == null) {
            return RxLiveData.empty();
        }
        GenreAdapter adapter = holder.outer;
        return RxLiveData.from(adapter.mediaRepository.apiService.getGenreMovies(id, adapter.settingsManager.getSettings().getApiKey(), 1));
    }
}
