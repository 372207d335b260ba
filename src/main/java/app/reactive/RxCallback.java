package app.reactive;

import android.content.Context;

import java.util.ArrayList;

import app.links.StreamChoices;
import app.media.MediaItem;
import app.stream.DownloadScreen;
import app.util.AppUtils;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for a title of an episode row of the download
 * screen and plays the chosen one (the only stream, or the quality the user picked) with the
 * title's first video. A title without videos or a resolve error shows a message.
 */
public final class RxCallback implements LinkResolver.ActionHolder {

    /** The row; its screen ({@code outer.outer}) gives the context and the signed-in user. */
    public final DownloadScreen.EpisodeHolder outer;
    public final MediaItem media;

    public RxCallback(DownloadScreen.EpisodeHolder outer, MediaItem media) {
        this.outer = outer;
        this.media = media;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        Context context = outer.outer.context;
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            StreamChoices.unavailable(context);
            return;
        }
        StreamChoices.choose(context, streams, multiple,
                index -> AppUtils.playMediaStream(context, streams.get(index).url, media, media.getVideos().get(0)));
    }

    @Override
    public void onError() {
        StreamChoices.failed(outer.outer.context);
    }
}
