package app.stream;

import android.content.Context;

import java.util.ArrayList;

import app.media.MediaItem;
import app.links.LinkCallback;
import app.links.StreamChoices;
import app.util.AppUtils;
import resolver.LinkResolver;
import settings.SettingsProvider;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for an episode row of the download screen and
 * plays the chosen stream of a movie or series in the built-in player (the only stream, or the quality the user picked).
 */
public final class PlayLinkCallback implements LinkResolver.ActionHolder {

    public final LinkCallback callback;
    public final MediaItem media;

    public PlayLinkCallback(LinkCallback callback, MediaItem media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        Context context = callback.holder.owner.context;
        SettingsProvider settings = callback.holder.owner.settingsManager;
        StreamChoices.choose(context, streams, multiple, index -> AppUtils.playMedia(context, media, settings, streams.get(index).url));
    }

    @Override
    public void onError() {
        StreamChoices.failed(callback.holder.owner.context);
    }
}
