package functions;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.groups.MediaGroup;
import app.mappers.RxLiveData;

import com.sylario.ui.viewmodels.AnimeViewModel;

/**
 * Turns the season picked in an anime's episode list into the live episodes of that season. No id, no request.
 */
public final class SeasonEpisodesFunction implements Function<String, LiveData<MediaGroup>> {

    public final AnimeViewModel viewModel;

    public SeasonEpisodesFunction(AnimeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<MediaGroup> apply(String seasonId) {
        if (seasonId == null) {
            return RxLiveData.empty();
        }
        return RxLiveData.from(viewModel.repository.apiService.getAnimeEpisodes(seasonId));
    }
}
