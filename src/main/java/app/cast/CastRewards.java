package app.cast;

import app.media.MediaItem;
import cast.CastManager;

/**
 * What a rewarded ad of the cast list unlocks: the item opens by its type, as the details rows do
 * after their rewarded ads.
 */
final class CastRewards {

    private CastRewards() {
    }

    /** Opens media by type; an unknown type is refused. */
    static void open(CastManager.CastSessionListener listener, String type, MediaItem media) {
        switch (type) {
            case "anime":
                listener.openAnime(media);
                break;
            case "movie":
                listener.openMovie(media);
                break;
            case "serie":
                listener.openSerie(media);
                break;
            case "streaming":
                listener.openStreaming(media);
                break;
            default:
                throw new IllegalStateException("Unknown media type: " + type);
        }
    }
}
