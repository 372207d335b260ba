package genres;

import app.media.MediaItem;

import java.io.Serializable;
import java.util.List;

/** The server's answer to a by-genre request of the player's lists (channels, servers, sources, movies). */
public class GenreResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The titles of the page asked for. */
    public List<MediaItem> data;

    public List<MediaItem> getData() {
        return data;
    }
}
