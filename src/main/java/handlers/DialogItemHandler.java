package handlers;

import app.media.Movie;

/**
 * Hands the stream picked in a movie's quality dialog to its callback.
 */
public final class DialogItemHandler {

    /** Plays or downloads the picked stream of a movie. */
    public interface Callback {
        void handle(Movie movie, String streamLink, String movieLink);
    }

    public final Callback callback;

    public DialogItemHandler(Callback callback) {
        this.callback = callback;
    }
}
