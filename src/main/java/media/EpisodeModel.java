/*
 * Serializable episode entry holding ids, title and still image path, read through getters.
 */
package media;

import java.io.Serializable;

/** A watchlist entry for an episode (ids, name and still image). */
public class EpisodeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String tmdbId;
    public String stillPath;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getStillPath() {
        return stillPath;
    }

    public EpisodeModel() {
    }

    /**
     * Arguments come as id, tmdbId, title, stillPath, so tmdbId is second here, not third as in
     * the field order.
     */
    public EpisodeModel(String id, String tmdbId, String title, String stillPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.stillPath = stillPath;
    }
}
