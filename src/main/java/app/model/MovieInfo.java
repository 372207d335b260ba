package app.model;

import app.media.MediaItem;

/** The movie details screen's own record of the shown title (ids, poster, title and the video it plays). */
public class MovieInfo extends MediaItem {
    public String videoLink;
    public String videoUrl;

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public MovieInfo() {
    }

    public MovieInfo(String id, String tmdbId, String posterPath, String title, String videoUrl) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.videoUrl = videoUrl;
    }
}
