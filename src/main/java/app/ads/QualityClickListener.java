/*
 * Launches an episode in the player activity after a quality is picked from a dialog built by
 * SourceCallback. The constructor captures every metadata value up front; on click only the URL
 * changes, taken from qualities at the clicked row, while the token is read from the shared
 * observer at that moment. The request is stored in observer.request before launch, and launch is
 * handed that same field.
 */
package app.ads;

import android.content.DialogInterface;

import app.media.MediaItem;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import streams.StreamOption;
import app.playback.PlaybackRequest;

import java.util.ArrayList;

/**
 * Handles quality selection when the source has multiple streams.
 * Builds the PlaybackRequest and launches the player directly.
 */
public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final SourceCallback owner;
    public final MediaItem movie;
    /**
     * Copies of SourceCallback's fields, so the dialog keeps the values it was built with.
     */
    public final String link2;
    public final String quality;
    public final String language2;
    public final ArrayList<StreamOption> qualities;
    public final String title2;
    public final Integer season2;
    public final String episode2;
    public final String tvShow2;
    public final String imdbId;
    public final String tmdbId;
    public final String posterPath;
    public final String backdropPath;
    public final int year2;
    public final String overview2;
    public final Integer rating2;
    public final Integer runtime2;
    public final float fileSize2;
    public final String subtitle2;
    public final String referer2;
    public final int mediaType2;

    /**
     * Takes the values in the order SourceCallback passes them; quality is the fixed string that
     * caller supplies.
     */
    public QualityClickListener(SourceCallback owner, MediaItem movie, String link2, String quality,
                         String language2, ArrayList<StreamOption> qualities, String title2,
                         Integer season2, String episode2, String tvShow2, String imdbId,
                         String tmdbId, String posterPath, String backdropPath, int year2,
                         String overview2, Integer rating2, Integer runtime2, float fileSize2,
                         String subtitle2, String referer2, int mediaType2) {
        this.owner = owner;
        this.movie = movie;
        this.link2 = link2;
        this.quality = quality;
        this.language2 = language2;
        this.qualities = qualities;
        this.title2 = title2;
        this.season2 = season2;
        this.episode2 = episode2;
        this.tvShow2 = tvShow2;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.year2 = year2;
        this.overview2 = overview2;
        this.rating2 = rating2;
        this.runtime2 = runtime2;
        this.fileSize2 = fileSize2;
        this.subtitle2 = subtitle2;
        this.referer2 = referer2;
        this.mediaType2 = mediaType2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Storing the request in observer.request and launching from that field keeps the shared
        // state and the launched request the same; which must be a valid row of qualities, and
        // host must be the player activity or the cast throws.
        owner.source.handler.observer.request = PlaybackRequest.create(
                movie.getId(), null, link2, quality, language2,
                qualities.get(which).url, title2, null,
                season2, episode2, tvShow2,
                imdbId, tmdbId, posterPath, null, backdropPath,
                movie.getPremium(), year2, null, overview2,
                rating2, runtime2, owner.source.handler.observer.token,
                movie.getOverview(), fileSize2, subtitle2, referer2, mediaType2);
        ((EasyPlexMainPlayer) owner.source.handler.observer.host).launch(owner.source.handler.observer.request);
    }
}
