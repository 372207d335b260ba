/*
 * Holds one playable episode as public fields, each mirrored by a getter that returns it
 * unchanged, so callers can read it either way. The record crosses Android component boundaries as
 * a Parcelable. Writing and reading both go through JsonParcels: writeToParcel hands the whole
 * object to JsonParcels.write, and CREATOR is the creator JsonParcels builds for this class. The
 * parcel layout is therefore whatever JsonParcels makes of the object, not a field-by-field list
 * kept here.
 */
package app.episodes;

import android.os.Parcel;
import android.os.Parcelable;
import app.links.StreamLink;
import java.util.List;
import util.JsonParcels;

/** An episode as the episode lists and the player receive it (ids, numbers, artwork, link, stream headers and playback position). {@link episodes.Episode2} is the same record under the lists' other name. */
public class StreamItem implements Parcelable {
    public String cookies;
    public String description;
    public String embed;
    public String embedFlag;
    /**
     * Boxed, like premium, speed and timeOffset, so it stays null when no value was set, where int
     * fields such as position read 0. A caller that unboxes getEndPosition() into an int throws
     * NullPointerException when it is null.
     */
    public Integer endPosition;
    public String episodeId;
    public String episodeNumber;
    public String flags;
    public String headers;
    public String id;
    public String imageUrl;
    public String key;
    public String language;
    public String link;
    public int linkType;
    /**
     * The getter hands out this same list, so changes made through it change this item; it is null
     * until set.
     */
    public List<StreamLink> links;
    public String mediaKey;
    public String playerType;
    public int position;
    public String posterUrl;
    public Integer premium;
    public String quality;
    public float rating;
    public int redirect;
    public String referer;
    public int resolvable;
    public String runtime;
    public String seasonNumber;
    public String serieId;
    public int server;
    public String showTitle;
    public int sourceIndex;
    public Integer speed;
    public String tag;
    public Integer timeOffset;
    public String title;
    public String tmdbId;

    public String getCookies() {
        return cookies;
    }

    public String getDescription() {
        return description;
    }

    public String getEmbed() {
        return embed;
    }

    public String getEmbedFlag() {
        return embedFlag;
    }

    public Integer getEndPosition() {
        return endPosition;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getFlags() {
        return flags;
    }

    public String getHeaders() {
        return headers;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }

    public List<StreamLink> getLinks() {
        return links;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public String getPlayerType() {
        return playerType;
    }

    public int getPosition() {
        return position;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getQuality() {
        return quality;
    }

    public float getRating() {
        return rating;
    }

    public int getRedirect() {
        return redirect;
    }

    public String getReferer() {
        return referer;
    }

    public int getResolvable() {
        return resolvable;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSerieId() {
        return serieId;
    }

    public int getServer() {
        return server;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getTag() {
        return tag;
    }

    public Integer getTimeOffset() {
        return timeOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    /** Writes the object as its class name and JSON; {@link #CREATOR} reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inside this method, flags is the parameter, which hides the field of the same name;
        // neither is passed to JsonParcels.write.
        JsonParcels.write(this, dest);
    }

    /**
     * Android looks up a public static final field with exactly this name to rebuild the object,
     * so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<StreamItem> CREATOR = JsonParcels.creator(StreamItem.class);
}
