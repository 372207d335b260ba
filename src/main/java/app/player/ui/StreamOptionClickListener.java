/*
 * Starts the built-in player for one stream option chosen from a season row's dialog. The
 * constructor captures every value the PlaybackRequest needs. onClick picks the option at
 * sourceIndex and combines the captured values with the movie's id, premium value, watch link and
 * poster and with the adapter's user agent. It then stores the request on the SeasonAdapter,
 * starts EasyPlexMainPlayer with the request and the movie, and dismisses the dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaItem;
import app.playback.PlaybackRequest;
import streams.StreamOption;

import java.util.ArrayList;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final String videoTitle;
    public final String seasonLabel;
    /**
     * Must hold StreamOption elements, and onClick reads the url at sourceIndex, which must be
     * within the list. With two options, index 1 plays the second option's url.
     */
    public final ArrayList sourceList;
    public final MediaItem movie;
    public final int sourceIndex;
    public final Dialog dialog;
    public final String episodeLabel;
    public final String posterUrl;
    public final Integer year;
    public final String quality;
    public final String language;
    public final String subtitleUrl;
    public final String referer;
    public final String userAgent;
    public final String extra;
    public final int duration;
    public final String audioLanguage;
    /**
     * Boxed, but unboxed into ints at click time, so a null start or end position makes onClick
     * throw NullPointerException.
     */
    public final Integer startPosition;
    public final Integer endPosition;
    public final float speed;
    public final String serverName;
    public final String tag;
    public final int flags;
    /**
     * Season item holder whose holder field leads to the SeasonViewHolder, and from there to the
     * SeasonAdapter used on click.
     */
    public final SeasonAdapter.SeasonViewHolder.SeasonItemHolder owner;

    public StreamOptionClickListener(SeasonAdapter.SeasonViewHolder.SeasonItemHolder seasonItemHolder,
                                     MediaItem movie, String videoTitle, String seasonLabel,
                                     String episodeLabel, ArrayList sourceList, int sourceIndex,
                                     String posterUrl, Integer year, String quality,
                                     String language, String subtitleUrl, String referer,
                                     String userAgent, String extra, int duration,
                                     String audioLanguage, Integer startPosition, Integer endPosition,
                                     float speed, String serverName, String tag, int flags,
                                     Dialog dialog) {
        owner = seasonItemHolder;
        this.movie = movie;
        this.videoTitle = videoTitle;
        this.seasonLabel = seasonLabel;
        this.episodeLabel = episodeLabel;
        this.sourceList = sourceList;
        this.sourceIndex = sourceIndex;
        this.posterUrl = posterUrl;
        this.year = year;
        this.quality = quality;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.referer = referer;
        this.userAgent = userAgent;
        this.extra = extra;
        this.duration = duration;
        this.audioLanguage = audioLanguage;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.speed = speed;
        this.serverName = serverName;
        this.tag = tag;
        this.flags = flags;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String videoTitle = this.videoTitle;
        String seasonLabel = this.seasonLabel;
        String episodeLabel = this.episodeLabel;
        String posterUrl = this.posterUrl;
        Integer year = this.year;
        String quality = this.quality;
        String language = this.language;
        String subtitleUrl = this.subtitleUrl;
        String referer = this.referer;
        String userAgent = this.userAgent;
        String extra = this.extra;
        int duration = this.duration;
        String audioLanguage = this.audioLanguage;
        float speed = this.speed;
        String serverName = this.serverName;
        String tag = this.tag;
        int flags = this.flags;
        SeasonAdapter.SeasonViewHolder seasonViewHolder = this.owner.holder;
        SeasonAdapter seasonAdapter = seasonViewHolder.adapter;
        MediaItem movie = this.movie;
        String id = movie.getId();
        String linkURL = ((StreamOption) this.sourceList.get(this.sourceIndex)).url;
        Integer runtime = movie.getPremium();
        String watchLink = movie.getWatchLink();
        int startPos = this.startPosition;
        int endPos = this.endPosition;

        // Two user agents are passed: the captured userAgent and the adapter's, which is read at
        // click time rather than at construction.
        PlaybackRequest build = PlaybackRequest.create(id, null, videoTitle, seasonLabel, episodeLabel, linkURL, posterUrl, null, year, quality, language, subtitleUrl, referer, userAgent, null, extra, runtime, duration, watchLink, audioLanguage, startPos, endPos, seasonViewHolder.adapter.userAgent, movie.getPosterUrl(), speed, serverName, tag, flags);
        // Stored on the adapter before the activity starts, replacing any earlier request.
        seasonAdapter.playbackRequest = build;
        Intent intent = new Intent(seasonAdapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", build);
        intent.putExtra("movie", movie);
        seasonAdapter.context.startActivity(intent);
        // Dismissed only after the player activity has been started.
        this.dialog.dismiss();
    }
}
