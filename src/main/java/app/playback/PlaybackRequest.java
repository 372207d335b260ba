package app.playback;

import android.os.Parcel;
import android.os.Parcelable;
import util.JsonParcels;

/**
 * What the player is asked to play (media ids, titles, stream url, episode and DRM settings),
 * handed to it in the "easyplex_media_key" extra. Built with {@link #create} (or {@link #build}
 * for an anime episode).
 */
public class PlaybackRequest implements Parcelable {
    /** The media (or serie) id. */
    public String mediaId;
    /** The chosen subtitle's name. */
    public String subtitleName;
    /** The quality or server label of the stream. */
    public String quality;
    /** "0" movie, "1" serie, "anime", "streaming" or "trailer". */
    public String mediaType;
    /** The title shown in the player. */
    public String title;
    /** The url to play. */
    public String streamUrl;
    /** The picture shown while loading (poster, episode still or channel logo). */
    public String posterUrl;
    /** The subtitle picked in the player, as a resolved uri. */
    public String subtitleUrl;
    public Integer episodeNumber;
    public String seasonNumber;
    public String episodeId;
    public String seasonId;
    public String episodeName;
    public String seasonName;
    /** The episode's index in its season. */
    public Integer episodePosition;
    /** The episode's TMDB id. */
    public String tmdbId;
    /** 1 for premium media. */
    public Integer premium;
    /** 1 when the stream is HLS. */
    public int hls;
    public String externalId;
    public String posterPath;
    /** Where the intro starts, when the media has one. */
    public Integer introStart;
    /** Where the intro ends. */
    public Integer introEnd;
    public String mediaGenre;
    /** The name of the serie (or show) an episode belongs to. */
    public String serieName;
    public float voteAverage;
    public String drmUuid;
    public String drmLicenseUrl;
    /** 1 when the stream is DRM-protected. */
    public int drm;
    /** The subtitle's kind, carried on by a quality switch. */
    public String subtitleType;
    public String year;
    public String fileSize;
    public String header;
    public String referer;
    public String subtitle;

    /** A request with every field given in this order (null or 0 where a caller has no value). */
    public static PlaybackRequest create(String mediaId,
            String subtitleName,
            String quality,
            String mediaType,
            String title,
            String streamUrl,
            String posterUrl,
            String subtitleUrl,
            Integer episodeNumber,
            String seasonNumber,
            String episodeId,
            String seasonId,
            String episodeName,
            String seasonName,
            Integer episodePosition,
            String tmdbId,
            Integer premium,
            int hls,
            String externalId,
            String posterPath,
            Integer introStart,
            Integer introEnd,
            String mediaGenre,
            String serieName,
            float voteAverage,
            String drmUuid,
            String drmLicenseUrl,
            int drm) {
        return fill(new PlaybackRequest(), mediaId, subtitleName, quality, mediaType, title, streamUrl, posterUrl, subtitleUrl, episodeNumber, seasonNumber, episodeId, seasonId, episodeName, seasonName, episodePosition, tmdbId, premium, hls, externalId, posterPath, introStart, introEnd, mediaGenre, serieName, voteAverage, drmUuid, drmLicenseUrl, drm);
    }

    /** Sets the fields {@link #create} takes on request and returns it; subclasses' factories share it. */
    protected static <R extends PlaybackRequest> R fill(R request, String mediaId,
            String subtitleName,
            String quality,
            String mediaType,
            String title,
            String streamUrl,
            String posterUrl,
            String subtitleUrl,
            Integer episodeNumber,
            String seasonNumber,
            String episodeId,
            String seasonId,
            String episodeName,
            String seasonName,
            Integer episodePosition,
            String tmdbId,
            Integer premium,
            int hls,
            String externalId,
            String posterPath,
            Integer introStart,
            Integer introEnd,
            String mediaGenre,
            String serieName,
            float voteAverage,
            String drmUuid,
            String drmLicenseUrl,
            int drm) {
        request.mediaId = mediaId;
        request.subtitleName = subtitleName;
        request.quality = quality;
        request.mediaType = mediaType;
        request.title = title;
        request.streamUrl = streamUrl;
        request.posterUrl = posterUrl;
        request.subtitleUrl = subtitleUrl;
        request.episodeNumber = episodeNumber;
        request.seasonNumber = seasonNumber;
        request.episodeId = episodeId;
        request.seasonId = seasonId;
        request.episodeName = episodeName;
        request.seasonName = seasonName;
        request.episodePosition = episodePosition;
        request.tmdbId = tmdbId;
        request.premium = premium;
        request.hls = hls;
        request.externalId = externalId;
        request.posterPath = posterPath;
        request.introStart = introStart;
        request.introEnd = introEnd;
        request.mediaGenre = mediaGenre;
        request.serieName = serieName;
        request.voteAverage = voteAverage;
        request.drmUuid = drmUuid;
        request.drmLicenseUrl = drmLicenseUrl;
        request.drm = drm;
        return request;
    }

    /**
     * An anime episode's request: the slots of {@link #create}, except that the file size takes
     * the place of the HLS flag, the episode's position in its list that of the genre, and the
     * link's header, referer and subtitle that of the DRM settings.
     */
    public static PlaybackRequest build(String mediaId,
            String subtitleName,
            String quality,
            String mediaType,
            String title,
            String streamUrl,
            String posterUrl,
            String subtitleUrl,
            Integer episodeNumber,
            String seasonNumber,
            String episodeId,
            String seasonId,
            String episodeName,
            String seasonName,
            Integer episodePosition,
            String tmdbId,
            Integer premium,
            String fileSize,
            String externalId,
            String posterPath,
            Integer introStart,
            Integer introEnd,
            int position,
            String serieName,
            float voteAverage,
            String header,
            String referer,
            String subtitle) {
        PlaybackRequest request = fill(new PlaybackRequest(), mediaId, subtitleName, quality, mediaType, title, streamUrl, posterUrl, subtitleUrl, episodeNumber, seasonNumber, episodeId, seasonId, episodeName, seasonName, episodePosition, tmdbId, premium, 0, externalId, posterPath, introStart, introEnd, null, serieName, voteAverage, null, null, 0);
        request.fileSize = fileSize;
        if (request.episodePosition == null) {
            request.episodePosition = position;
        }
        request.header = header;
        request.referer = referer;
        request.subtitle = subtitle;
        return request;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public String getQuality() {
        return quality;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public Integer getEpisodePosition() {
        return episodePosition;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public Integer getPremium() {
        return premium;
    }

    public int getHls() {
        return hls;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Integer getIntroStart() {
        return introStart;
    }

    public Integer getIntroEnd() {
        return introEnd;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public String getSerieName() {
        return serieName;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    public int getDrm() {
        return drm;
    }

    public String getSubtitleType() {
        return subtitleType;
    }

    public String getYear() {
        return year;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getHeader() {
        return header;
    }

    public String getReferer() {
        return referer;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the request as its class name and JSON; {@link #CREATOR} reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }

    public static final Parcelable.Creator<PlaybackRequest> CREATOR = JsonParcels.creator(PlaybackRequest.class);
}
