/*
 * Holds one progress record as public fields with a getter each, keyed by device, user, media and
 * episode ids, and is Serializable so it can be passed whole.
 */
package app.progress;

import java.io.Serializable;

/** Data model. */
public class DownloadProgress implements Serializable {
    private static final long serialVersionUID = 1L;

    public String deviceId;
    /**
     * Primitive, so an unset value reads 0.0, and getDownloaded, getProgress and getTotal box it
     * into a Double that is never null.
     */
    public double downloaded;
    /**
     * Boxed, so unlike the double fields it stays null when unset; getDuration and getPosition can
     * return null.
     */
    public Integer duration;
    public String episodeId;
    public String id;
    public String mediaId;
    public String mediaType;
    public Integer position;
    public double progress;
    public double total;
    public String url;
    public String userId;
    public String userKey;

    public String getDeviceId() {
        return deviceId;
    }

    public Double getDownloaded() {
        return downloaded;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Integer getPosition() {
        return position;
    }

    public Double getProgress() {
        return progress;
    }

    public Double getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserKey() {
        return userKey;
    }
}
