package genres;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;
import com.sylario.ui.viewmodels.StreamingGenresViewModel;
import w4.ListData;

/**
 * Maps the streaming query ("animesEpisodesAll" and the like) to that list, loaded from the server.
 */
public final class StreamingGenresMapper implements Function<String, LiveData<ListData>> {

    public final StreamingGenresViewModel viewModel;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public StreamingGenresMapper(StreamingGenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<ListData> apply(String query) {
        if (query == null) {
            return RxLiveData.empty();
        }
        return RxLiveData.from(viewModel.repository.apiService.getMediaList(query));
    }
}
