package app.download;

import app.model.MovieInfo;

/**
 * One title of a {@link SourceOwner} list: the media whose stored record is looked up before
 * its players are offered.
 */
public final class SourceItem {

    public final MovieInfo media;

    public SourceItem(MovieInfo media) {
        this.media = media;
    }
}
