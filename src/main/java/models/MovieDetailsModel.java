/*
 * Serializable entry with ids, name, title and poster path, read through getters.
 */
package models;

import java.io.Serializable;

/** A watchlist entry for a serie (ids, name and poster). */
public class MovieDetailsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String title;
    public String tmdbId;
    public String posterPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    /**
     * Leaves every field null.
     */
    public MovieDetailsModel() {
    }

    /**
     * Fills name, not title, in the order id, tmdbId, name, posterPath; getTitle stays null unless
     * title is assigned directly.
     */
    public MovieDetailsModel(String id, String tmdbId, String name, String posterPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.name = name;
        this.posterPath = posterPath;
    }
}
