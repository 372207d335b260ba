package app.mappers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.groups.MediaGroup;

import com.sylario.ui.viewmodels.AnimeViewModel;

/**
 * Turns the source picked on an anime's details screen into the live episodes of that source. No id, no request.
 */
public final class ViewModelMapper implements Function<String, LiveData<MediaGroup>> {

    public final AnimeViewModel viewModel;

    public ViewModelMapper(AnimeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<MediaGroup> apply(String sourceId) {
        if (sourceId == null) {
            return RxLiveData.empty();
        }
        return RxLiveData.from(viewModel.repository.apiService.getAnimeEpisodes(sourceId));
    }
}
