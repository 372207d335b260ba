package model.lists;

import app.media.MediaItem;

import java.io.Serializable;
import java.util.List;

/** Data model: a list of titles as one server answer. */
public class MediaResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }
}
