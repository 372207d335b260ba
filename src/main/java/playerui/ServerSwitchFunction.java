package playerui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import genres.GenreResponse;

/**
 * Maps the player's selected genre id to the first page of that genre's servers, for the in-player server list.
 */
public final class ServerSwitchFunction implements Function<String, LiveData<GenreResponse>> {

    public final EasyPlexMainPlayer player;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public ServerSwitchFunction(EasyPlexMainPlayer player, int kind) {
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
        return RxLiveData.from(player.analyticsTracker.apiService.getGenreServers(id, apiKey, 1));
    }
}
