/*
 * Values captured at construction, together with one stream looked up at click time, become a
 * playback request. The request is stored on the season adapter's shared playbackRequest field
 * before the player intent reads it back, so other code on the adapter sees the latest request.
 * The built-in player activity then starts with the request and the media as extras.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.episodes.Episode;
import app.groups.MediaGroup;
import app.media.MediaItem;
import app.playback.PlaybackRequest;
import episodes.EpisodeStream;

/**
 * The built-in player row of a season row's player-chooser sheet: stream {@code position} of the
 * first episode of the first season plays in the app's player with the episode details the sheet
 * was built from; the request is kept on the row's adapter and the sheet is hidden.
 */
public final class EasyPlexPlayerClickListener implements View.OnClickListener {

    public final SeasonAdapter.SeasonViewHolder holder;
    public final MediaItem media;
    public final String serverName;
    public final String title;
    /**
     * Index into the stream list of the first episode of the first season; a value outside that
     * list throws IndexOutOfBoundsException on click.
     */
    public final int position;
    public final String stillPath;
    public final Integer episodeKey;
    public final String seasonNumber;
    public final String currentEpisodeId;
    public final String seasonId;
    public final String episodeName;
    public final String currentSeason;
    public final String episodeId;
    public final int hls;
    public final String posterPath;
    public final Integer introStart;
    public final Integer introEnd;
    public final float voteAverage;
    /**
     * Hidden rather than dismissed after the player starts, so the same dialog object can be shown
     * again.
     */
    public final Dialog dialog;

    public EasyPlexPlayerClickListener(SeasonAdapter.SeasonViewHolder holder, MediaItem media, String serverName,
            String title, int position, String stillPath, Integer episodeKey, String seasonNumber,
            String currentEpisodeId, String seasonId, String episodeName, String currentSeason, String episodeId,
            int hls, String posterPath, Integer introStart, Integer introEnd, float voteAverage, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.serverName = serverName;
        this.title = title;
        this.position = position;
        this.stillPath = stillPath;
        this.episodeKey = episodeKey;
        this.seasonNumber = seasonNumber;
        this.currentEpisodeId = currentEpisodeId;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.currentSeason = currentSeason;
        this.episodeId = episodeId;
        this.hls = hls;
        this.posterPath = posterPath;
        this.introStart = introStart;
        this.introEnd = introEnd;
        this.voteAverage = voteAverage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SeasonAdapter adapter = holder.outer;
        // Always the first season and its first episode, whatever the episode fields hold; an
        // empty season or episode list throws.
        Episode episode = ((MediaGroup) media.getSeasons().get(0)).getEpisodes().get(0);
        EpisodeStream stream = episode.getStreams().get(position);
        // Premium flag, external id and name come from the media, genre from the adapter, and link
        // and DRM values from the chosen stream; the rest are the captured fields.
        adapter.playbackRequest = PlaybackRequest.create(media.getId(), null, serverName, "1", title,
                stream.getLink(), stillPath, null, episodeKey, seasonNumber, currentEpisodeId, seasonId,
                episodeName, currentSeason, null, episodeId, media.getPremium(), hls,
                media.getExternalId(), posterPath, introStart, introEnd, adapter.mediaGenre,
                media.getName(), voteAverage, stream.getDrmUuid(), stream.getDrmLicenseUrl(), stream.getDrm());
        Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
        // Reads the adapter field just assigned, so this order must stay.
        intent.putExtra("easyplex_media_key", adapter.playbackRequest);
        intent.putExtra("movie", media);
        adapter.context.startActivity(intent);
        dialog.hide();
    }
}
