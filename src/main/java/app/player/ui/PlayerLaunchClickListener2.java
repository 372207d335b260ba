/*
 * Click listener that turns episode data captured at construction into a player media object and
 * opens the main player. On click it combines its own fields with the id, year, vote and category
 * from the Movie and the chosen source URL. It stores the result on the SeasonAdapter reached
 * through the parent holder, starts EasyPlexMainPlayer with that object and the movie, and hides
 * the dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.PlayerLinker;
import links.Link;
import app.media.Movie;

public final class PlayerLaunchClickListener2 implements View.OnClickListener
{
    public final SeasonAdapter.SeasonViewHolder.SeasonItemHolder parent;
    public final Movie movie;
    public final String mediaKey;
    public final String title;
    public final String subtitle;
    /**
     * Raw list whose element at index must be a Link; the click reads only that one entry's url.
     */
    public final ArrayList sources;
    public final int index;
    public final String quality;
    public final Integer season;
    public final String language;
    public final String subtitleUrl;
    public final String streamUrl;
    public final String posterUrl;
    public final String backdropUrl;
    public final String genre;
    public final int duration;
    public final String releaseDate;
    /**
     * Boxed so the values are stored as given, but the click unboxes both, so a null rating or
     * null votes throws NullPointerException at that point.
     */
    public final Integer rating;
    public final Integer votes;
    public final float progress;
    public final String referer;
    public final String userAgent;
    /**
     * progress is passed as the currentTime argument, and position as the last argument of the
     * builder.
     */
    public final int position;
    public final Dialog dialog;

    public PlayerLaunchClickListener2(final SeasonAdapter.SeasonViewHolder.SeasonItemHolder parent, final Movie movie, final String mediaKey, final String title, final String subtitle, final ArrayList sources, final int index, final String quality, final Integer season, final String language, final String subtitleUrl, final String streamUrl, final String posterUrl, final String backdropUrl, final String genre, final int duration, final String releaseDate, final Integer rating, final Integer votes, final float progress, final String referer, final String userAgent, final int position, final Dialog dialog) {
        this.parent = parent;
        this.movie = movie;
        this.mediaKey = mediaKey;
        this.title = title;
        this.subtitle = subtitle;
        this.sources = sources;
        this.index = index;
        this.quality = quality;
        this.season = season;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.streamUrl = streamUrl;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.genre = genre;
        this.duration = duration;
        this.releaseDate = releaseDate;
        this.rating = rating;
        this.votes = votes;
        this.progress = progress;
        this.referer = referer;
        this.userAgent = userAgent;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlayerLaunchClickListener2 parent = this;
        String mediaKey = parent.mediaKey;
        String title = parent.title;
        String subtitle = parent.subtitle;
        String quality = parent.quality;
        Integer season = parent.season;
        String language = parent.language;
        String subtitleUrl = parent.subtitleUrl;
        String streamUrl = parent.streamUrl;
        String posterUrl = parent.posterUrl;
        String backdropUrl = parent.backdropUrl;
        String genre = parent.genre;
        int duration = parent.duration;
        String releaseDate = parent.releaseDate;
        float currentTime = parent.progress;
        String referer = parent.referer;
        String userAgent = parent.userAgent;
        int position = parent.position;
        SeasonAdapter adapter = parent.parent.viewHolder.adapter;
        Movie movieDetails = parent.movie;
        String tmdbId = movieDetails.getId();
        // index must lie within sources: with three links, index 3 throws
        // IndexOutOfBoundsException before anything is stored or started.
        String videoUrl = ((Link)parent.sources.get(parent.index)).url;
        Integer year = movieDetails.getYear();
        String vote = movieDetails.getVote();
        int rating = parent.rating;
        int votes = parent.votes;
        String ads = adapter.ads;
        String categoryId = movieDetails.getCategoryId();
        // Three positions receive null, and the ads string comes from the adapter; the result
        // replaces adapter.playerMedia, so the adapter afterwards holds the media from the latest
        // click.
        adapter.playerMedia = PlayerLinker.create(tmdbId, null, mediaKey, title, subtitle, videoUrl, quality, null, season, language, subtitleUrl, streamUrl, posterUrl, backdropUrl, null, genre, year, duration, vote, releaseDate, rating, votes, ads, categoryId, currentTime, referer, userAgent, position);
        Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
        // The player receives the media under "easyplex_media_key" and the Movie under "movie".
        intent.putExtra("easyplex_media_key", adapter.playerMedia);
        intent.putExtra("movie", movieDetails);
        adapter.context.startActivity(intent);
        // hide leaves the dialog attached after the player activity has been asked to start.
        parent.dialog.hide();
    }
}
