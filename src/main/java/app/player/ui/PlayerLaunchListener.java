/*
 * Starts the in-app player activity for one episode when a button in a player picker dialog is
 * tapped. The constructor captures all the episode metadata. onClick combines it with the movie's
 * id, premium flag and backdrop and the adapter's current season to build a PlayerLinker media
 * object. It stores that object on the adapter, sends it and the movie as Intent extras, then
 * hides the dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import media.PlayerLinker;
import app.media.Movie;

public final class PlayerLaunchListener implements View.OnClickListener {
    public final SeasonAdapter.SeasonViewHolder owner;
    public final Movie movie;
    public final String title;
    public final String posterPath;
    public final String backdropPath;
    public final String overview;
    public final Integer runtime;
    public final String releaseDate;
    public final String genres;
    public final String quality;
    public final String language;
    public final String country;
    public final String tagline;
    public final int year;
    public final String trailer;
    /**
     * These are boxed Integer fields that onClick unboxes into int, so a null season or episode
     * number throws NullPointerException on click.
     */
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float rating;
    public final String imdbId;
    public final String tmdbId;
    public final int duration;
    /**
     * The picker dialog, hidden once the activity has been started.
     */
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String title = this.title;
        String posterPath = this.posterPath;
        String backdropPath = this.backdropPath;
        String overview = this.overview;
        Integer runtime = this.runtime;
        String releaseDate = this.releaseDate;
        String genres = this.genres;
        String quality = this.quality;
        String language = this.language;
        String country = this.country;
        String tagline = this.tagline;
        int year = this.year;
        String trailer = this.trailer;
        float rating = this.rating;
        String imdbId = this.imdbId;
        String tmdbId = this.tmdbId;
        int duration = this.duration;
        SeasonAdapter.SeasonViewHolder seasonViewHolder = this.owner;
        Movie movie = this.movie;
        String id = movie.getId();
        Integer premium = movie.getPremium();
        // The movie's own backdrop is passed as a separate argument from the backdropPath field
        // captured at construction.
        String movieBackdrop = movie.getBackdropPath();
        int season = this.seasonNumber;
        int episode = this.episodeNumber;
        SeasonAdapter adapter = seasonViewHolder.adapter;
        // The result is written to the shared adapter field playerMedia before it is used, so each
        // click overwrites the object from the previous launch.
        adapter.playerMedia = PlayerLinker.create(id, null, title, "1", posterPath, backdropPath, overview, null, runtime,
                releaseDate, genres, quality, language, country, null, tagline, premium, year, movieBackdrop, trailer,
                season, episode, adapter.currentSeason, movie.getTitle(), rating, imdbId, tmdbId, duration);
        Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", adapter.playerMedia);
        intent.putExtra("movie", movie);
        adapter.context.startActivity(intent);
        // hide only makes the dialog invisible and does not dismiss it, so the same Dialog object
        // stays usable.
        this.dialog.hide();
    }

    /**
     * Copies each of the 22 arguments into its field one to one. Many arguments share the String
     * type, so swapping two of them at a call site compiles without error.
     */
    public PlayerLaunchListener(SeasonAdapter.SeasonViewHolder seasonViewHolder, Movie movie, String title, String posterPath, String backdropPath, String overview, Integer runtime, String releaseDate, String genres, String quality, String language, String country, String tagline, int year, String trailer, Integer seasonNumber, Integer episodeNumber, float rating, String imdbId, String tmdbId, int duration, Dialog dialog) {
        this.owner = seasonViewHolder;
        this.movie = movie;
        this.title = title;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.overview = overview;
        this.runtime = runtime;
        this.releaseDate = releaseDate;
        this.genres = genres;
        this.quality = quality;
        this.language = language;
        this.country = country;
        this.tagline = tagline;
        this.year = year;
        this.trailer = trailer;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.duration = duration;
        this.dialog = dialog;
    }
}
