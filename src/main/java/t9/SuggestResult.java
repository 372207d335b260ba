package t9;

import java.io.Serializable;
import java.util.List;

import app.media.MediaItem;

/** The server's answer to a search or a suggestion sent by the user. */
public class SuggestResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The titles matching a search (absent in the answer to a suggestion). */
    public List<MediaItem> search;

    public List<MediaItem> getSearch() {
        return search;
    }
}
