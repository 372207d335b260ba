package playerui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import genres.GenreResponse;

/**
 * Maps the player's selected genre id to the first page of that genre's sources, for the in-player source list.
 */
public final class ResolutionSwitchFunction implements Function<String, LiveData<GenreResponse>> {

    public final EasyPlexMainPlayer player;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public ResolutionSwitchFunction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public LiveData<GenreResponse> apply(String genreId) {
        Integer id = RxLiveData.parseId(genreId);
        if (id == null) {
            return RxLiveData.empty();
        }
        String apiKey = player.settingsProvider.getSettings().getApiKey();
        return RxLiveData.from(player.analyticsTracker.apiService.getGenreSources(id, apiKey, 1));
    }
}
