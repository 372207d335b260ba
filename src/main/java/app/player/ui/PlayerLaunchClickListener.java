/*
 * Starts the main player activity for a chosen stream when its view is clicked. The constructor
 * captures the media item, the episode, season and series details, the links list, the owning
 * stream option holder and the dialog. onClick merges these with values read from the movie into a
 * PlaybackRequest, then stores that request on the SeasonAdapter reached through
 * owner.host.controller. The request and the movie are sent as intent extras, and the dialog is
 * hidden once the activity has been started.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.Link;
import app.media.MediaItem;
import app.playback.PlaybackRequest;

public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final SeasonAdapter.SeasonViewHolder.StreamOptionHolder owner;
    public final MediaItem movie;
    public final String mediaType;
    public final String mediaName;
    public final String quality;
    /**
     * A raw list from which only index 0 is read, cast to Link, so it must hold at least one Link
     * when clicked.
     */
    public final ArrayList links;
    public final String posterUrl;
    public final Integer episodeNumber;
    public final String episodeName;
    public final String seasonName;
    public final String episodeId;
    public final String seasonId;
    public final String serieName;
    public final String serieId;
    public final int premium;
    public final String backdropUrl;
    public final Integer seasonNumber;
    public final Integer episodeCount;
    public final float voteAverage;
    public final String imdbId;
    public final String genre;
    public final int position;
    public final Dialog dialog;

    /**
     * Stores each argument in the field of the same name without checks, so a null links, movie,
     * owner or dialog only fails when the view is clicked.
     */
    public PlayerLaunchClickListener(SeasonAdapter.SeasonViewHolder.StreamOptionHolder owner, MediaItem movie, String mediaType, String mediaName, String quality, ArrayList links, String posterUrl, Integer episodeNumber, String episodeName, String seasonName, String episodeId, String seasonId, String serieName, String serieId, int premium, String backdropUrl, Integer seasonNumber, Integer episodeCount, float voteAverage, String imdbId, String genre, int position, Dialog dialog) {
        this.owner = owner;
        this.movie = movie;
        this.mediaType = mediaType;
        this.mediaName = mediaName;
        this.quality = quality;
        this.links = links;
        this.posterUrl = posterUrl;
        this.episodeNumber = episodeNumber;
        this.episodeName = episodeName;
        this.seasonName = seasonName;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.serieName = serieName;
        this.serieId = serieId;
        this.premium = premium;
        this.backdropUrl = backdropUrl;
        this.seasonNumber = seasonNumber;
        this.episodeCount = episodeCount;
        this.voteAverage = voteAverage;
        this.imdbId = imdbId;
        this.genre = genre;
        this.position = position;
        this.dialog = dialog;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaItem movie = this.movie;
        // The three null arguments are fixed for every launch. Id, badge, cover and name come from
        // the movie, the media settings from the adapter, and the URL from the first link.
        PlaybackRequest request = PlaybackRequest.create(movie.getId(),null, this.mediaType,  this.mediaName, this.quality,  ((Link) links.get(0)).url, this.posterUrl, null, this.episodeNumber, this.episodeName, this.seasonName, this.episodeId, this.seasonId, this.serieName, null, this.serieId, movie.getBadge(), this.premium, movie.getCover(), this.backdropUrl, seasonNumber, episodeCount, this.owner.host.controller.mediaSettings, movie.getName(), voteAverage, imdbId, genre, position);

        // The request is stored on the shared adapter before the intent is built, because the
        // extra below reads it back from there; each later launch replaces it.
        this.owner.host.controller.playbackRequest = request;
                        SeasonAdapter controller = this.owner.host.controller;
        Intent intent = new Intent(controller.context,EasyPlexMainPlayer.class);
        // The request travels under the key easyplex_media_key, and the movie goes as a second
        // extra under movie.
        intent.putExtra("easyplex_media_key", controller.playbackRequest);
        intent.putExtra("movie", movie);
        controller.context.startActivity(intent);
        // Hidden only after startActivity, so the dialog closes once the launch has been
        // requested.
        this.dialog.hide();
    }

}
