/*
 * Holds one list answer of the server, filled field by field, so each named list stays null unless
 * the answer carries it. The getters return the fields as they are. Five of them (items,
 * mediaList2, mediaList4, movieList and videos) go through a raw List cast, so the getter's
 * declared element type differs from the field's.
 */
package responses;

import app.episodes.Episode;
import app.links.StreamLink;
import app.media.MediaItem;
import app.media.Movie;
import billing.PaymentInfo;
import comments.CommentItem;
import content.ContentInfo;
import episodes.EpisodeStream;
import java.io.Serializable;
import java.util.List;
import seasons.Season;

/** A list answer of the server: the generic {@code data} list plus the named lists the screens read. */
public class CommentsResponse<T> implements Serializable {
    /**
     * Fixed so that a serialized answer still reads back while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public List<model.cast.CastMember> casters;
    public List<CommentItem> comments;
    public List<ContentInfo> contentList;
    /**
     * The only list whose element type the caller picks through T; HomeContent fixes T to Object.
     */
    public List<T> data;
    public List<Episode> episodes;
    public List<model.cast.CastMember> featuredCasters;
    public List<MediaItem> itemList;
    public List<Movie> items;
    public List<MediaItem> mediaItems;
    /** The home card rows; their adapters (MediaListAdapter2, MediaListAdapter4) read Movie. */
    public List<Movie> mediaList2;
    public List<MediaItem> mediaList3;
    public List<Movie> mediaList4;
    /** The movies row; its adapter (MovieListAdapter) reads Movie. */
    public List<Movie> movieList;
    public List<MediaItem> movies;
    public List<Movie> pinnedMedia;
    public List<PaymentInfo> plans;
    public List<Season> seasons;
    public List<MediaItem> series;
    public List<MediaItem> topTen;
    public List<EpisodeStream> videos;

    public List<model.cast.CastMember> getCasters() {
        return casters;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    public List<ContentInfo> getContentList() {
        return contentList;
    }

    public List<T> getData() {
        return data;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public List<model.cast.CastMember> getFeaturedCasters() {
        return featuredCasters;
    }

    public List<MediaItem> getItemList() {
        return itemList;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaItem> getItems() {
        // The raw cast converts no element: the list still holds the Movie objects built for the
        // field, only viewed as List<MediaItem>.
        return (List) items;
    }

    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaItem> getMediaList2() {
        // Same raw view as getItems: the elements are the Movie objects of mediaList2.
        return (List) mediaList2;
    }

    public List<MediaItem> getMediaList3() {
        return mediaList3;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaItem> getMediaList4() {
        return (List) mediaList4;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaItem> getMovieList() {
        return (List) movieList;
    }

    public List<MediaItem> getMovies() {
        return movies;
    }

    public List<Movie> getPinnedMedia() {
        return pinnedMedia;
    }

    public List<PaymentInfo> getPlans() {
        return plans;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public List<MediaItem> getSeries() {
        return series;
    }

    public List<MediaItem> getTopTen() {
        return topTen;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<StreamLink> getVideos() {
        // The elements stay the EpisodeStream objects built for videos; only the list's declared
        // type changes to StreamLink.
        return (List) videos;
    }
}
