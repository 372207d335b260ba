package app.ads;

import android.content.Context;

import app.media.MediaItem;
import app.playback.PlaybackRequest;

/**
 * The player's state for an anime episode whose links are being resolved: the player screen
 * ({@link #host}, an EasyPlexMainPlayer), the request last built for it and the genre label
 * ({@link #token}) that goes in the request. {@link SourceCallback} and
 * {@link QualityClickListener} build the request here and hand it to the player.
 */
public final class EpisodePlayerDelegate {
    public final Context host;
    public PlaybackRequest request;
    public String token;

    public EpisodePlayerDelegate(Context host, String token) {
        this.host = host;
        this.token = token;
    }

    /** The episode-row side of the delegate; {@link #observer} is the delegate. */
    public final class AdHandler {
        public final EpisodePlayerDelegate observer = EpisodePlayerDelegate.this;

        /** One title whose episode source is resolved for {@link #handler}. */
        public final class LinkSource {
            public final AdHandler handler = AdHandler.this;
            public final MediaItem movie;

            public LinkSource(MediaItem movie) {
                this.movie = movie;
            }
        }
    }
}
