/*
 * Serializable set of a title's or episode's display and id values, kept in public fields with
 * getters and a few setters. The six-argument constructor fills only id, tmdbId, posterUrl, label,
 * subtitleUrl and type. Every other field keeps its default (null, 0 or 0f) until it is assigned
 * directly or through a setter.
 */
package media;

import java.io.Serializable;

/** Data model. */
public class AdPlacement implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable; changing it makes reading older
     * ones fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String episodeId;
    public String episodeLabel;
    /**
     * episodeNumber, season and position are held as text, so no numeric range is checked here.
     */
    public String episodeNumber;
    public String episodeTitle;
    public String externalId;
    public String id;
    public String name;
    public String poster;
    public String posterPath;
    /**
     * premium is an int and reads 0 when it was never set.
     */
    public int premium;
    public String title;
    public int index;
    public String mediaId;
    public String mediaKey;
    public String mediaType;
    public String position;
    public String runtime;
    public String season;
    public String selectedKey;
    /**
     * rating is a float defaulting to 0f; setRating stores any value unchanged, with no range
     * check.
     */
    public float rating;
    public String subtitleUrl;
    public String showTitle;
    /**
     * startIndex and index are plain ints that default to 0.
     */
    public int startIndex;
    public String tmdbId;
    public String type;
    public String userId;
    public String audioLanguage;
    public String imageUrl;
    public String posterUrl;
    public String label;

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeLabel() {
        return episodeLabel;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public int getPremium() {
        return premium;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only title, mediaId, rating, subtitleUrl, audioLanguage, imageUrl and posterUrl have
     * setters; the rest change only through their public fields.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPosition() {
        return position;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSeason() {
        return season;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getAudioLanguage() {
        return audioLanguage;
    }

    public void setAudioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Leaves every field at its default.
     */
    public AdPlacement() {
    }

    /**
     * Parameters come in the order id, tmdbId, posterUrl, label, subtitleUrl, type; swapping two
     * string arguments still compiles but stores values in the wrong fields.
     */
    public AdPlacement(String id, String tmdbId, String posterUrl, String label, String subtitleUrl, String type) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterUrl = posterUrl;
        this.label = label;
        this.subtitleUrl = subtitleUrl;
        this.type = type;
    }
}
