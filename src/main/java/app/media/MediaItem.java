/*
 * Holds one catalogue title as read from the server's JSON and carries it between screens as a
 * Parcelable. The fields are public, and the getters mostly return them as they are. Several
 * stream lists stored as EpisodeStream are handed out through unchecked casts as StreamLink or
 * VideoSource lists, and the seasons and groups lists as MediaGroup lists. Parceling writes
 * through JsonParcels and CREATOR reads back through it, so the writer and the reader must stay
 * paired.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import app.groups.MediaGroup;
import app.links.StreamLink;
import app.model.season.SeasonGroup;
import app.series.Serie;
import app.videos.MediaStream;
import app.videos.VideoLink;
import episodes.EpisodeStream;
import genres.GenreItem;
import java.util.List;
import model.cast.CastMember;
import r9.VideoSource;
import seasons.Season;
import subtitles.SubtitleItem;
import util.JsonParcels;

/** A title of the catalogue (movie, serie, anime or live channel) as the server sends it; handed between screens in the "movie" extra. */
public class MediaItem implements Parcelable {
    public String backdropPath;
    public int badge;
    public int badgeFlag;
    public List<CastMember> cast;
    public String category;
    public String cover;
    public String directTrailer;
    /**
     * Stored as EpisodeStream, but getDownloadLinks hands it out as a StreamLink list.
     */
    public List<EpisodeStream> downloadLinks;
    public int enableStream;
    public String externalId;
    public int forceAds;
    public String genreName;
    public List<GenreItem> genres;
    public List<Serie> groups;
    public int hostType;
    public String id;
    public String image;
    public String imageUrl;
    public String imdbId;
    public String info;
    public int isAnime;
    public String label;
    public String link;
    public int linkCount;
    public List<EpisodeStream> links;
    public int markerFlag;
    public String name;
    public int newEpisodes;
    public String originalTitle;
    public String overview;
    public String poster;
    public String posterPath;
    public String posterUrl;
    public int premium;
    public int premiumFlag;
    public int recapFlag;
    public int recapStart;
    public String releaseDate;
    /**
     * Boxed, so an unset runtime stays null, where the int fields read 0.
     */
    public Integer runtime;
    public List<SeasonGroup> seasonGroups;
    public List<Season> seasons;
    public List<EpisodeStream> streamLinks;
    public List<EpisodeStream> streams;
    public String subtitle;
    public List<SubtitleItem> subtitles;
    public String title;
    public String tmdbId;
    public String trailer;
    public String trailerSource;
    public String type;
    public List<VideoLink> videoLinks;
    /**
     * Read both by getVideos and, when links is null, by getLinks.
     */
    public List<EpisodeStream> videos;
    public String views;
    /**
     * Read by both getRating and getVoteAverage.
     */
    public float voteAverage;
    public int voteCount;
    public String watchLink;
    public String year;
    public String youtubeTrailer;
    /**
     * Read through mode(); the class has no getMode.
     */
    public int mode;

    public String getBackdropPath() {
        return backdropPath;
    }

    public int getBadge() {
        return badge;
    }

    public int getBadgeFlag() {
        return badgeFlag;
    }

    public List<CastMember> getCast() {
        return cast;
    }

    public String getCategory() {
        return category;
    }

    public String getCover() {
        return cover;
    }

    public String getDirectTrailer() {
        return directTrailer;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<StreamLink> getDownloadLinks() {
        // The raw cast only relabels the list: the same list object is returned with its elements
        // unchanged.
        return (List) downloadLinks;
    }

    public int getEnableStream() {
        return enableStream;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getForceAds() {
        return forceAds;
    }

    public String getGenreName() {
        return genreName;
    }

    public List<GenreItem> getGenres() {
        return genres;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaGroup> getGroups() {
        // groups holds Serie entries, which the cast hands out as MediaGroup without converting
        // them.
        return (List) groups;
    }

    public int getHostType() {
        return hostType;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getInfo() {
        return info;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public int getLinkCount() {
        return linkCount;
    }

    /**
     * links wins whenever it is non-null, even when empty; only a null links falls back to videos,
     * which can be null too.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<StreamLink> getLinks() {
        // The server lists a title's links as "videos".
        return (List) (links != null ? links : videos);
    }

    public int getMarkerFlag() {
        return markerFlag;
    }

    public String getName() {
        return name;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getOverview() {
        return overview;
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

    public int getPremium() {
        return premium;
    }

    public int getPremiumFlag() {
        return premiumFlag;
    }

    /**
     * Returns the same value as getVoteAverage.
     */
    public float getRating() {
        return voteAverage;
    }

    public int getRecapFlag() {
        return recapFlag;
    }

    public int getRecapStart() {
        return recapStart;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public List<SeasonGroup> getSeasonGroups() {
        return seasonGroups;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaGroup> getSeasons() {
        // Season entries handed out as MediaGroup without conversion.
        return (List) seasons;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<StreamLink> getStreamLinks() {
        // Same relabelling cast: EpisodeStream entries returned as a StreamLink list.
        return (List) streamLinks;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<StreamLink> getStreams() {
        return (List) streams;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<SubtitleItem> getSubtitles() {
        return subtitles;
    }

    public String getTitle() {
        return title;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getTrailerSource() {
        return trailerSource;
    }

    public String getType() {
        return type;
    }

    public List<VideoLink> getVideoLinks() {
        return videoLinks;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<VideoSource> getVideos() {
        // The same list that getLinks falls back to, here typed as VideoSource.
        return (List) videos;
    }

    public String getViews() {
        return views;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public String getWatchLink() {
        return watchLink;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    /** The groups (series / seasons) of this title, as {@link #getGroups()}. */
    public List<MediaGroup> groups() {
        // Returns the very list getGroups does, not a copy.
        return getGroups();
    }

    /** The title's play mode (0 = stream, 1 = download…), as the server sends it. */
    public int mode() {
        return mode;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /** Writes the object as its class name and JSON; {@link #CREATOR} reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }

    /**
     * Parcelable needs a static CREATOR on the class; Movie declares its own so that it reads back
     * as a Movie.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = JsonParcels.creator(MediaItem.class);
}
