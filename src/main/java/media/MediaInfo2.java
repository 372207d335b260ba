/*
 * Serializable record of a title's ids, poster path, title, backdrop path and link, set through
 * the six-argument constructor or the public fields; no setters are declared.
 */
package media;

import java.io.Serializable;

/** A history entry for a streamed title (ids, poster, title, backdrop and link). */
public class MediaInfo2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String tmdbId;
    public String posterPath;
    public String title;
    public String backdropPath;
    public String link;

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getTitle() {
        return title;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getLink() {
        return link;
    }

    /**
     * Leaves every field null.
     */
    public MediaInfo2() {
    }

    /**
     * Argument order matches the field order; all six are strings, so a swapped pair still
     * compiles.
     */
    public MediaInfo2(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.backdropPath = backdropPath;
        this.link = link;
    }
}
