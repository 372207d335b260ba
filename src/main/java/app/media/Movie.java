package app.media;

import android.os.Parcelable;
import app.groups.MediaGroup;
import app.series.Serie;
import java.util.List;
import util.JsonParcels;

/** The player screens' name for a title: the same server record as {@link MediaItem}, with the extra fields those screens read. */
public class Movie extends MediaItem {
    public String categoryId;
    public int featured;
    public String headers;
    public String language;
    public int newBadge;
    public String originalName;
    public List<Serie> series;
    public int seriesFlag;
    public int statusFlag;
    public String streamExtra;
    public int streamPremium;
    public String vote;

    public String getCategoryId() {
        return categoryId;
    }

    public int getFeatured() {
        return featured;
    }

    public String getHeaders() {
        return headers;
    }

    public String getLanguage() {
        return language;
    }

    public int getNewBadge() {
        return newBadge;
    }

    public String getOriginalName() {
        return originalName;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MediaGroup> getSeries() {
        return (List) series;
    }

    public int getSeriesFlag() {
        return seriesFlag;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public String getStreamExtra() {
        return streamExtra;
    }

    public int getStreamPremium() {
        return streamPremium;
    }

    public String getVote() {
        return vote;
    }

    /** The title's premium flag (1: for premium members), under the name the player screens read it. */
    public Integer getYear() {
        return premium;
    }

    public static final Parcelable.Creator<Movie> CREATOR = JsonParcels.creator(Movie.class);
}
