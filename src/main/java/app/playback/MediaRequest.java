package app.playback;

import android.os.Parcelable;
import util.JsonParcels;

/**
 * A request to play another stream of the episode now playing, as the player's stream list
 * builds it from the player's state: a {@link PlaybackRequest} with the episode's overview and
 * serie id besides.
 */
public class MediaRequest extends PlaybackRequest {
    public String episodeOverview;
    public String serieId;

    /**
     * The request in the stream list's argument order. Where both an early argument and its
     * later counterpart (episode id, season id and number, names) are given, the later one wins.
     */
    public static MediaRequest create(String mediaId, String subtitleName, String mediaType, String subtitleType,
            String title, String streamUrl, String posterUrl, String subtitleUrl, Integer episodeNumber,
            String seasonNumber, String episodeId, String seasonId, String episodeName, String seasonName,
            Integer episodePosition, String tmdbId, String currentEpisodeId, String quality,
            String currentSeasonId, String currentSeasonNumber, String currentEpisodeName,
            String currentEpisodeNumber, String episodeOverview, String externalId, String currentSeasonName,
            String serieId, String serieName, String mediaGenre) {
        MediaRequest request = fill(new MediaRequest(), mediaId, subtitleName, quality, mediaType, title,
                streamUrl, posterUrl, subtitleUrl, episodeNumber,
                orElse(currentSeasonNumber, seasonNumber), orElse(currentEpisodeId, episodeId),
                orElse(currentSeasonId, seasonId), orElse(currentEpisodeName, episodeName),
                orElse(currentSeasonName, seasonName), episodePosition, tmdbId, null, 0, externalId, null,
                null, null, mediaGenre, serieName, 0f, null, null, 0);
        request.subtitleType = subtitleType;
        if (request.episodeNumber == null && currentEpisodeNumber != null && currentEpisodeNumber.matches("\\d+")) {
            request.episodeNumber = Integer.valueOf(currentEpisodeNumber);
        }
        request.episodeOverview = episodeOverview;
        request.serieId = serieId;
        return request;
    }

    private static String orElse(String value, String fallback) {
        return value != null ? value : fallback;
    }

    public String getEpisodeOverview() {
        return episodeOverview;
    }

    public String getSerieId() {
        return serieId;
    }

    public static final Parcelable.Creator<MediaRequest> CREATOR = JsonParcels.creator(MediaRequest.class);
}
