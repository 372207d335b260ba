/*
 * Serializable holder of one anime id string, read through getAnimeId.
 */
package app.entries;

import java.io.Serializable;

/** Data model. */
public class MediaEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public String animeId;

    public String getAnimeId() {
        return animeId;
    }
}
