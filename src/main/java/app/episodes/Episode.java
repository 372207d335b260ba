/*
 * Plain serializable record of an episode, whose fields are set from outside and read back through
 * getters. The link lists are held as EpisodeStream lists. getCartEntries, getEntries, getLinks
 * and getVideos return them as List<CartEntry> through a raw cast, and getEntries and getLinks
 * fall back to videos when their own field is null.
 */
package app.episodes;

import app.episodes.CartEntry;
import episodes.EpisodeStream;
import java.io.Serializable;
import java.util.List;
import r9.VideoSource;

/** One episode of a season, with its playable links, as the server sends it. */
public class Episode implements Serializable {
    /**
     * While it stays 1, Java serialization treats stored episodes and this class as the same
     * version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Read by getCartEntries and cartEntries; the same list object is returned, never copied.
     */
    public List<EpisodeStream> cartEntries;
    public int downloadable;
    public int embed;
    public int enableMediaDownload;
    public int enableStream;
    public List<EpisodeStream> entries;
    public String episodeId;
    public String episodeNumber;
    public String header;
    public String id;
    /**
     * Integer, so it is null until set; unboxing it into an int then throws NullPointerException.
     */
    public Integer introEnd;
    public Integer introStart;
    public String language;
    public String link;
    public List<EpisodeStream> links;
    public String name;
    public String number;
    /**
     * Like the other int fields, this is 0 until set.
     */
    public int openExternally;
    public String quality;
    public int resolvable;
    public String seasonNumber;
    public String server;
    public String source;
    public String stillPath;
    public int streamDisabled;
    public List<EpisodeStream> streams;
    public String title;
    public String url;
    public String userAgent;
    public List<EpisodeStream> videos;
    public String voteAverage;
    public String imagePath;
    public String qualityName;
    public String referer;
    public String size;
    public String subtitle;
    public String tmdbId;
    public String poster;

    /**
     * The raw cast converts nothing: elements are checked only where they are read as CartEntry.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<CartEntry> getCartEntries() {
        return (List) cartEntries;
    }

    public int getDownloadable() {
        return downloadable;
    }

    public int getEmbed() {
        return embed;
    }

    public int getEnableMediaDownload() {
        return enableMediaDownload;
    }

    public int getEnableStream() {
        return enableStream;
    }

    /**
     * A non-null entries wins even when empty: with entries empty and videos holding three links
     * the result is the empty list, and with entries null it is those three.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<CartEntry> getEntries() {
        // The server lists an episode's links as "videos".
        return (List) (entries != null ? entries : videos);
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public Integer getIntroEnd() {
        return introEnd;
    }

    public Integer getIntroStart() {
        return introStart;
    }

    public String getLanguage() {
        return language;
    }

    public String getLink() {
        return link;
    }

    /**
     * Same fallback as getEntries: links null returns videos, which may also be null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<CartEntry> getLinks() {
        return (List) (links != null ? links : videos);
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getOpenExternally() {
        return openExternally;
    }

    public String getQuality() {
        return quality;
    }

    public int getResolvable() {
        return resolvable;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getServer() {
        return server;
    }

    public String getSource() {
        return source;
    }

    public String getStillPath() {
        return stillPath;
    }

    public int getStreamDisabled() {
        return streamDisabled;
    }

    /**
     * Unlike the other list getters, streams comes back with its EpisodeStream type and no
     * fallback.
     */
    public List<EpisodeStream> getStreams() {
        return streams;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * videos is also the fallback behind getEntries and getLinks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<CartEntry> getVideos() {
        return (List) videos;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getQualityName() {
        return qualityName;
    }

    public String getReferer() {
        return referer;
    }

    public String getSize() {
        return size;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPoster() {
        return poster;
    }

    /** The episode's playable links, as {@link #getCartEntries()}. */
    public List<CartEntry> cartEntries() {
        // Returns getCartEntries' list itself, so changes made through either name reach
        // cartEntries.
        return getCartEntries();
    }
}
