package rc;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;
import com.sylario.ui.viewmodels.StreamingGenresViewModel;
import w4.ListData;

/**
 * Maps the list type ("seriesEpisodesAll") to that list of episodes, loaded from the server.
 */
public final class StreamingGenresFunction implements Function<String, LiveData<ListData>> {

    public final StreamingGenresViewModel viewModel;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public StreamingGenresFunction(StreamingGenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<ListData> apply(String listType) {
        if (listType == null) {
            return RxLiveData.empty();
        }
        return RxLiveData.from(viewModel.repository.apiService.getEpisodeList(listType));
    }
}
