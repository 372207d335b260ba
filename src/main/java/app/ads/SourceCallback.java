/*
 * Receives resolved links for an anime episode source and launches the player activity held by the
 * source's handler observer. The constructor stores the episode metadata; onLinks either shows a
 * quality picker that hands every stored value to QualityClickListener or builds the
 * PlaybackRequest itself from the single link. Both paths pass the fixed quality string anime,
 * read the token from the observer at that time, and store the request in observer.request before
 * launching it.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import streams.StreamOption;
import app.playback.PlaybackRequest;
import resolver.LinkResolver;

import java.util.ArrayList;

/**
 * Handles link resolution for an anime episode source.
 */
public final class SourceCallback implements LinkResolver.ActionHolder {
    /**
     * Gives access to the movie and to the observer whose host serves as dialog and toast context
     * and as the launched player activity.
     */
    public final EpisodePlayerDelegate.AdHandler.LinkSource source;
    public final String link2;
    public final String language2;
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
     * Parameters are stored as given; null Integer values pass unchanged into
     * PlaybackRequest.create.
     */
    public SourceCallback(EpisodePlayerDelegate.AdHandler.LinkSource source, String link2, String language2, String title2,
                   Integer season2, String episode2, String tvShow2, String imdbId,
                   String tmdbId, String posterPath, String backdropPath, int year2,
                   String overview2, Integer rating2, Integer runtime2, float fileSize2,
                   String subtitle2, String referer2, int mediaType2) {
        this.source = source;
        this.link2 = link2;
        this.language2 = language2;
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
    public final void onLinks(ArrayList<StreamOption> links, boolean multiple) {
        if (multiple) {
            // A null list with multiple true shows a NULL toast and nothing is launched.
            if (links != null) {
                CharSequence[] name = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    name[i] = links.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(source.handler.observer.host, R.style.MyAlertDialogTheme);
                builder.setTitle(source.handler.observer.host.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives the same argument order as the inline request below, so
                // both paths build the same request apart from the chosen URL and the moment the
                // token is read.
                builder.setItems(name, new QualityClickListener(this, source.movie, link2, "anime", language2, links, title2, season2, episode2, tvShow2, imdbId, tmdbId, posterPath, backdropPath, year2, overview2, rating2, runtime2, fileSize2, subtitle2, referer2, mediaType2));
                builder.show();
            } else {
                Toast.makeText(source.handler.observer.host, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Single-link path: links must be non-empty, and host must be the player activity or
            // the cast throws.
            source.handler.observer.request = PlaybackRequest.create(
                    source.movie.getId(), null, link2, "anime", language2,
                    links.get(0).url, title2, null,
                    season2, episode2, tvShow2,
                    imdbId, tmdbId, posterPath, null, backdropPath,
                    source.movie.getPremium(), year2, null, overview2,
                    rating2, runtime2, source.handler.observer.token,
                    source.movie.getOverview(), fileSize2, subtitle2, referer2, mediaType2);
            ((EasyPlexMainPlayer) source.handler.observer.host).launch(source.handler.observer.request);
        }
    }

    @Override
    public final void onError() {
        // Resolver failures only show a toast; no request is stored or launched.
        Toast.makeText(source.handler.observer.host, "Error", Toast.LENGTH_SHORT).show();
    }
}
