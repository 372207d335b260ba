package api;

import app.media.MediaItem;
import java.io.Serializable;
import java.util.List;

/** One page of titles, as the paged lists receive it. */
public class MediaListResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }
}
