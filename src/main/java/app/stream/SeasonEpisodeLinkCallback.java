package app.stream;

import android.content.Context;

import java.util.ArrayList;

import app.links.LinkCallback;
import app.links.StreamChoices;
import app.responses.EpisodesResponse;
import app.util.AppUtils;
import resolver.LinkResolver;
import settings.SettingsProvider;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for the first episode of a season response and
 * plays the chosen one (the only stream, or the quality the user picked) in the episode player.
 */
public final class SeasonEpisodeLinkCallback implements LinkResolver.ActionHolder {

    public final LinkCallback callback;
    public final EpisodesResponse response;

    public SeasonEpisodeLinkCallback(LinkCallback callback, EpisodesResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        Context context = callback.holder.owner.context;
        SettingsProvider settings = callback.holder.owner.settingsManager;
        if (response.getEpisodes() == null || response.getEpisodes().isEmpty()) {
            StreamChoices.unavailable(context);
            return;
        }
        StreamChoices.choose(context, streams, multiple,
                index -> AppUtils.startEpisodePlayer(context, streams.get(index).url, response.getEpisodes().get(0), settings));
    }

    @Override
    public void onError() {
        StreamChoices.failed(callback.holder.owner.context);
    }
}
