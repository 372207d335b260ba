/*
 * Handles the pick in a quality dialog: which selects a stream from list, and the cast session
 * decides the route. With a connected session, the URL goes to the cast device along with the
 * first season of the movie's first series. Otherwise, the many details captured at construction
 * are combined with the movie's own values into a media request, stored on the SeasonAdapter and
 * passed to the player activity. Every field is fixed at construction, so one listener serves one
 * dialog.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.media.Movie;
import app.series.Serie;
import media.PlayerLinker;
import seasons.Season;
import streams.StreamOption;

/**
 * A row of a season row's quality picker ({@link IndexedQualityCallback}): the chosen quality's
 * link is cast when a session is connected, else it plays in the built-in player with the
 * details the picker was built from.
 */
public final class QualityClickListener implements DialogInterface.OnClickListener {

    public final IndexedQualityCallback callback;
    public final CastSession session;
    public final Movie movie;
    public final ArrayList<StreamOption> list;
    public final String category;
    public final String mediaType;
    public final String poster;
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

    public QualityClickListener(IndexedQualityCallback callback, CastSession session, Movie movie,
            ArrayList<StreamOption> list, String category, String mediaType, String poster, int index,
            String imdbId, Integer year, String overview, String genre, String runtime, String rating,
            String quality, String language, int seasonNumber, String sourceUrl, Integer episodeNumber,
            Integer duration, float speed, String headers, String referrer, int position) {
        this.callback = callback;
        this.session = session;
        this.movie = movie;
        this.list = list;
        this.category = category;
        this.mediaType = mediaType;
        this.poster = poster;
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
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so list must be in the same order as the dialog's rows;
        // an index past the list's end throws.
        String url = list.get(which).url;
        SeasonAdapter.SeasonViewHolder holder = callback.holder;
        // A session that exists but is not connected falls through to local playback.
        if (session != null && session.isConnected()) {
            // Returning here skips the player activity, so a cast pick never also plays on the
            // phone.
            holder.playOnCast((Season) ((Serie) movie.getSeries().get(0)).getSeasons().get(0), session, url, movie);
            return;
        }
        SeasonAdapter adapter = holder.adapter;
        // The request is kept on the adapter as well as sent in the intent, so it replaces
        // whatever request the adapter held from an earlier pick. The adapter's headers and the
        // movie's headers both go in, next to this listener's own headers and referrer.
        adapter.mediaRequest = PlayerLinker.create(movie.getId(), null, category, mediaType, poster, url, imdbId, null,
                year, overview, genre, runtime, rating, quality, null, language, movie.getYear(), seasonNumber,
                movie.getLanguage(), sourceUrl, episodeNumber, duration, adapter.headers, movie.getHeaders(), speed,
                headers, referrer, position);
        Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", adapter.mediaRequest);
        intent.putExtra("movie", movie);
        adapter.context.startActivity(intent);
    }
}
