/*
 * Holds one level of a title's tree, either a serie with its seasons or a season with its
 * episodes, plus naming, source and status fields; every getter returns its field unchanged. The
 * class is Serializable, so the Episode and Season objects in its lists must also be serializable
 * when a group is written.
 */
package app.groups;

import app.episodes.Episode;
import java.io.Serializable;
import java.util.List;
import seasons.Season;

/** A group of a title: a serie holding seasons, or a season holding episodes. */
public class MediaGroup implements Serializable {
    /**
     * Pinned so that a changed class can still read old streams; a different value makes reading
     * them throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public List<Episode> episodes;
    public String id;
    public List<Season> items;
    public String name;
    public String number;
    public String playerName;
    public String quality;
    public String seasonId;
    public String seasonNumber;
    public String sourceId;
    public int status;
    public List<Season> seasons;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getId() {
        return id;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Season> getItems() {
        // The raw cast changes nothing at run time because of generic erasure; it returns the same
        // list as items, or null if items is unset.
        return (List) items;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getQuality() {
        return quality;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    /** The episodes of this group, as {@link #getEpisodes()}. */
    public List<Episode> episodes() {
        return episodes;
    }
}
