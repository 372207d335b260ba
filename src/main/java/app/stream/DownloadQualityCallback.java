package app.stream;

import android.content.Context;

import java.util.ArrayList;

import app.links.StreamChoices;
import app.util.AppUtils;
import catalog.EpisodeCollection;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for the first episode of a series response on the
 * download screen and plays the chosen one (the only stream, or the quality the user picked).
 */
public final class DownloadQualityCallback implements LinkResolver.ActionHolder {

    public final DownloadScreen.EpisodeHolder.EpisodeResultObserver observer;
    public final EpisodeCollection collection;

    public DownloadQualityCallback(DownloadScreen.EpisodeHolder.EpisodeResultObserver observer, EpisodeCollection collection) {
        this.observer = observer;
        this.collection = collection;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        DownloadScreen screen = observer.holder.screen;
        Context context = screen.context;
        if (collection.getEpisodes() == null || collection.getEpisodes().isEmpty()) {
            StreamChoices.unavailable(context);
            return;
        }
        StreamChoices.choose(context, streams, multiple,
                index -> AppUtils.playEpisode(context, streams.get(index).url, collection.getEpisodes().get(0), screen.settingsProvider));
    }

    @Override
    public void onError() {
        StreamChoices.failed(observer.holder.screen.context);
    }
}
