/*
 * Starts the built-in player when its row in a player-choice dialog is clicked. The constructor
 * captures the parent callback, the resolved links, the chosen index and the media details.
 * onClick builds a request from the link at index and stores it on the parent row's adapter. It
 * then launches EasyPlexMainPlayer with that request and the movie, and hides the dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.Link;
import media.PlayerLinker;
import app.media.Movie;

public final class PlayerLaunchClickListener3 implements View.OnClickListener {
    public final IndexedQualityCallback parent;
    public final Movie movie;
    public final String category;
    public final String title;
    public final String poster;
    /**
     * Raw list. The element at index is cast to Link when clicked, so it must be a Link.
     */
    public final ArrayList links;
    /**
     * Selects the link to play. It must be a valid position in links, or onClick throws.
     */
    public final int index;
    public final String imdbId;
    public final Integer year;
    public final String overview;
    public final String genre;
    public final String runtime;
    public final String rating;
    public final String quality;
    public final String language;
    public final int seasonNumber;
    public final String sourceUrl;
    public final Integer episodeNumber;
    public final Integer duration;
    public final float speed;
    public final String headers;
    public final String referrer;
    public final int position;
    /**
     * Hidden, not dismissed, once the player has been started.
     */
    public final Dialog dialog;

    public PlayerLaunchClickListener3(final IndexedQualityCallback parent, final Movie movie, final String category, final String title, final String poster, final ArrayList links, final int index, final String imdbId, final Integer year, final String overview, final String genre, final String runtime, final String rating, final String quality, final String language, final int seasonNumber, final String sourceUrl, final Integer episodeNumber, final Integer duration, final float speed, final String headers, final String referrer, final int position, final Dialog dialog) {
        this.parent = parent;
        this.movie = movie;
        this.category = category;
        this.title = title;
        this.poster = poster;
        this.links = links;
        this.index = index;
        this.imdbId = imdbId;
        this.year = year;
        this.overview = overview;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.quality = quality;
        this.language = language;
        this.seasonNumber = seasonNumber;
        this.sourceUrl = sourceUrl;
        this.episodeNumber = episodeNumber;
        this.duration = duration;
        this.speed = speed;
        this.headers = headers;
        this.referrer = referrer;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final String category = this.category;
        final String title = this.title;
        final String poster = this.poster;
        final String imdbId = this.imdbId;
        final Integer year = this.year;
        final String overview = this.overview;
        final String genre = this.genre;
        final String runtime = this.runtime;
        final String rating = this.rating;
        final String quality = this.quality;
        final String language = this.language;
        final int seasonNumber = this.seasonNumber;
        final String sourceUrl = this.sourceUrl;
        final float speed = this.speed;
        final String headers = this.headers;
        final String referrer = this.referrer;
        final int position = this.position;
        // The adapter is reached through the parent's row. It provides the context, the headers
        // and the field the request is stored in.
        final SeasonAdapter adapter = this.parent.holder.adapter;
        final Movie movie = this.movie;
        // Unboxing happens here. episodeNumber and duration must not be null, or onClick throws
        // NullPointerException before any request is built.
        final int episodeNumber = this.episodeNumber;
        final int duration = this.duration;
        // The new request replaces any earlier mediaRequest on the adapter, and the intent below
        // carries it.
        adapter.mediaRequest = PlayerLinker.create(movie.getId(), null, category, title, poster, ((Link) this.links.get(this.index)).url, imdbId, null, year, overview, genre, runtime, rating, quality, null, language, movie.getYear(), seasonNumber, movie.getLanguage(), sourceUrl, episodeNumber, duration, adapter.headers, movie.getHeaders(), speed, headers, referrer, position);
        final Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", adapter.mediaRequest);
        intent.putExtra("movie", movie);
        adapter.context.startActivity(intent);
        // The dialog is hidden only after the launch call returns.
        this.dialog.hide();
    }
}
