/*
 * Holds the state of the media playing in the built-in player, filled once from a PlaybackRequest
 * by from(). Many request values are copied into several fields, so the screens can read one value
 * under different names. Observable holders let bound controls see later set() calls, and the
 * alias fields share a holder, so a set() through any alias shows through all of them. The getters
 * return a plain field or a holder's current value, and refreshPlayer() switches playback on and
 * ad loading off for a new request.
 */
package playback;

import androidx.databinding.ObservableField;
import app.playback.MediaRequest;
import app.playback.PlaybackRequest;
import java.io.Serializable;

/**
 * The state of the media now playing in the built-in player, made from the request it plays
 * ({@link #from}). The player's screens read the same state under several names: each name is a
 * field (or getter) of its own, filled from the request's matching value. Values the controls
 * watch are {@link ObservableField}s; names that stand for the same value share one holder.
 */
public class PlayerData implements Serializable, app.controller.PlayerController {
    /**
     * Fixed so serialized instances stay readable after compatible class changes; change it only
     * when older stored forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * from() never assigns backdrop, backdropUrl, country, cover, duration, episode, host,
     * language, parentId, playerMode, provider, rating, releaseDate, runtime, stillId,
     * streamTitle, subtitleId or userAgent, so in a fresh instance they stay null.
     */
    public String backdrop;
    public String backdropUrl;
    public String country;
    public String cover;
    public String drmLicenseUrl;
    public String drmUuid;
    public String duration;
    public String episode;
    public String episodeId;
    public String episodeOverview;
    public String episodePosition;
    public String externalId;
    public String host;
    public String language;
    public String mediaGenre;
    public String mediaId;
    public String mediaName;
    /**
     * Filled from the same request premium value as premium below; either may be null.
     */
    public Integer mediaPremium;
    public String mediaSource;
    public String mediaType;
    public String parentId;
    public String playerMode;
    public String poster;
    public String posterPath;
    public String posterUrl;
    public Integer premium;
    public String provider;
    public String quality;
    public String rating;
    public String referer;
    public String releaseDate;
    public String runtime;
    public String seasonId;
    public String seasonNumber;
    public String serieId;
    public String serieName;
    public String server;
    public String serverName;
    public String stillId;
    public String streamTitle;
    public String streamUrl;
    public String subtitle;
    public String subtitleId;
    public String subtitleName;
    public String subtitleType;
    public String subtitleUrl;
    public String title;
    public String type;
    public String userAgent;
    public String videoId;
    public String videoName;
    public String videoQuality;
    public String videoSeason;
    public String videoType;
    public String year;
    /**
     * Holds the request's tmdbId despite its name and is read back through isOffline().
     */
    public String offline;
    /**
     * Both flags start false and are set only by their setters and refreshPlayer().
     */
    public boolean adLoading;
    public boolean playbackActive;

    /**
     * Holds the raw episode position; durationState is the same holder.
     */
    public final ObservableField<Integer> details = new ObservableField<>();
    /**
     * Filled from the request's hls value, not from its premium value.
     */
    public final ObservableField<Integer> premiumState = new ObservableField<>();
    /**
     * Shared by audioTrack, hlsState and headers, so a set() on any of the four changes what all
     * of them return.
     */
    public final ObservableField<Integer> introStart = new ObservableField<>();
    /**
     * Shared by videoTrack, drmState and cookies in the same way.
     */
    public final ObservableField<Integer> introEnd = new ObservableField<>();
    /**
     * Shared by extra, supportState and meta in the same way.
     */
    public final ObservableField<Integer> drm = new ObservableField<>();
    /**
     * Shared by sourceInfo and embedState in the same way.
     */
    public final ObservableField<Float> voteAverage = new ObservableField<>();
    public final ObservableField<String> episodeName = new ObservableField<>();
    public final ObservableField<String> episodeNumber = new ObservableField<>();
    public final ObservableField<String> seasonName = new ObservableField<>();
    public final ObservableField<String> genre = new ObservableField<>();
    /**
     * from() never sets this holder, so get() returns null until some caller sets a label.
     */
    public final ObservableField<String> speedLabel = new ObservableField<>();

    /** The same holder as {@link #details}. */
    public final ObservableField<Integer> durationState = details;
    /** The same holder as {@link #introStart}. */
    public final ObservableField<Integer> audioTrack = introStart;
    /** The same holder as {@link #introStart}. */
    public final ObservableField<Integer> hlsState = introStart;
    /** The same holder as {@link #introStart}. */
    public final ObservableField<Integer> headers = introStart;
    /** The same holder as {@link #introEnd}. */
    public final ObservableField<Integer> videoTrack = introEnd;
    /** The same holder as {@link #introEnd}. */
    public final ObservableField<Integer> drmState = introEnd;
    /** The same holder as {@link #introEnd}. */
    public final ObservableField<Integer> cookies = introEnd;
    /** The same holder as {@link #drm}. */
    public final ObservableField<Integer> extra = drm;
    /** The same holder as {@link #drm}. */
    public final ObservableField<Integer> supportState = drm;
    /** The same holder as {@link #drm}. */
    public final ObservableField<Integer> meta = drm;
    /** The same holder as {@link #voteAverage}. */
    public final ObservableField<Float> sourceInfo = voteAverage;
    /** The same holder as {@link #voteAverage}. */
    public final ObservableField<Float> embedState = voteAverage;

    /**
     * Reads the holder's current value, so the result reflects any set() made after from(), unlike
     * the plain-field getters.
     */
    public String getEpisodeName() {
        return episodeName.get();
    }

    public String getEpisodeNumber() {
        return episodeNumber.get();
    }

    public String getGenre() {
        return genre.get();
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDuration() {
        return duration;
    }

    public String getEpisode() {
        return episode;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeOverview() {
        return episodeOverview;
    }

    public String getEpisodePosition() {
        return episodePosition;
    }

    public String getExternalId() {
        return externalId;
    }

    /** The media's genre, as the player's option list reads it. */
    public String getHeaders() {
        // Returns the plain mediaGenre string, not the headers field, which is the introStart
        // holder.
        return mediaGenre;
    }

    public String getHost() {
        return host;
    }

    public String getLanguage() {
        return language;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public Integer getMediaPremium() {
        return mediaPremium;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPlayerMode() {
        return playerMode;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getProvider() {
        return provider;
    }

    public String getQuality() {
        return quality;
    }

    public String getRating() {
        return rating;
    }

    public String getReferer() {
        return referer;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSeasonId() {
        return seasonId;
    }

    /**
     * Like getEpisodeName, reads the holder's current value rather than a copied string.
     */
    public String getSeasonName() {
        return seasonName.get();
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSerieId() {
        return serieId;
    }

    public String getSerieName() {
        return serieName;
    }

    public String getServer() {
        return server;
    }

    public String getServerName() {
        return serverName;
    }

    public String getStillId() {
        return stillId;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleId() {
        return subtitleId;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public String getSubtitleType() {
        return subtitleType;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getVideoSeason() {
        return videoSeason;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getYear() {
        return year;
    }

    /**
     * The only setter among the string fields; it replaces the name copied from the request.
     */
    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }

    public void setPlaybackActive(boolean playbackActive) {
        this.playbackActive = playbackActive;
    }

    /**
     * The current episode's TMDB number, kept in {@link #offline}: the player's episode requests
     * carry it on (the callers name it so).
     */
    public String isOffline() {
        // Null when the request carried no tmdbId.
        return offline;
    }

    /** Readies the state for the request just handed to the player: playback on, no ad loading. */
    public void refreshPlayer() {
        // These are plain fields, so no change callback fires; readers see the new values only
        // when they read them again.
        adLoading = false;
        playbackActive = true;
    }

    /** The state of the media that request plays. */
    public static PlayerData from(PlaybackRequest request) {
        // Starts from a blank instance, so every field the request does not feed keeps its
        // default.
        PlayerData data = new PlayerData();
        data.mediaId = request.mediaId;
        // videoId mirrors mediaId, so both names give the same value.
        data.videoId = request.mediaId;
        data.subtitleName = request.subtitleName;
        data.quality = request.quality;
        data.videoQuality = request.quality;
        // The quality also stands in for server and serverName; for example, quality "720p" makes
        // quality, videoQuality, server and serverName all read "720p".
        data.server = request.quality;
        data.serverName = request.quality;
        data.mediaType = request.mediaType;
        data.type = request.mediaType;
        data.videoType = request.mediaType;
        data.title = request.title;
        data.videoName = request.title;
        data.streamUrl = request.streamUrl;
        data.posterUrl = request.posterUrl;
        data.poster = request.posterUrl;
        data.subtitleUrl = request.subtitleUrl;
        // A null number stays null instead of becoming the text "null" that String.valueOf would
        // give for a null object; 5 becomes "5".
        data.episodeNumber.set(request.episodeNumber == null ? null : String.valueOf(request.episodeNumber));
        data.seasonNumber = request.seasonNumber;
        data.videoSeason = request.seasonNumber;
        data.episodeId = request.episodeId;
        data.seasonId = request.seasonId;
        data.episodeName.set(request.episodeName);
        data.seasonName.set(request.seasonName);
        // The position goes in raw here, and so into durationState too, and as text below; for
        // example, 3 gives details 3 and episodePosition "3", while null gives null in both.
        data.details.set(request.episodePosition);
        data.episodePosition = request.episodePosition == null ? null : String.valueOf(request.episodePosition);
        // offline carries the tmdbId, which isOffline() returns.
        data.offline = request.tmdbId;
        data.premium = request.premium;
        data.mediaPremium = request.premium;
        // premiumState takes hls; premium and mediaPremium above took the request's premium.
        data.premiumState.set(request.hls);
        data.externalId = request.externalId;
        data.posterPath = request.posterPath;
        // Because of the shared holders, these two set() calls also fill the audioTrack, hlsState,
        // headers, videoTrack, drmState and cookies aliases.
        data.introStart.set(request.introStart);
        data.introEnd.set(request.introEnd);
        // The genre goes to three readers: mediaGenre, getHeaders() and the genre holder.
        data.mediaGenre = request.mediaGenre;
        data.genre.set(request.mediaGenre);
        data.serieName = request.serieName;
        // Prefers the series name and falls back to the title, so an episode of series "S" gets
        // "S", and a film with no series name gets its own title.
        data.mediaName = request.serieName != null ? request.serieName : request.title;
        // This holder is also read as sourceInfo and embedState.
        data.voteAverage.set(request.voteAverage);
        data.drmUuid = request.drmUuid;
        data.drmLicenseUrl = request.drmLicenseUrl;
        // This holder is also read as extra, supportState and meta.
        data.drm.set(request.drm);
        data.subtitleType = request.subtitleType;
        data.year = request.year;
        data.referer = request.referer;
        data.subtitle = request.subtitle;
        // Only a MediaRequest carries an episode overview and series id; for any other request
        // these two fields stay null.
        if (request instanceof MediaRequest) {
            data.episodeOverview = ((MediaRequest) request).episodeOverview;
            data.serieId = ((MediaRequest) request).serieId;
        }
        return data;
    }
}
