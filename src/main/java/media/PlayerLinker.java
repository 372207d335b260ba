package media;

import app.playback.PlaybackRequest;

/**
 * Builds the request the built-in player is started with (the "easyplex_media_key" extra of
 * EasyPlexMainPlayer), from the values of a picked stream in {@link PlaybackRequest#create}'s
 * order. The pickers hand some of these values as numbers and some as text (premium flag, HLS
 * flag, external id, serie name, DRM values): those are taken as they come and read as the
 * request's type.
 */
public final class PlayerLinker {

    private PlayerLinker() {
    }

    /** The request for these values, in {@link PlaybackRequest#create}'s order. */
    public static PlaybackRequest create(String mediaId, String subtitleName, String quality, String mediaType,
            String title, String streamUrl, String posterUrl, String subtitleUrl, Integer episodeNumber,
            String seasonNumber, String episodeId, String seasonId, String episodeName, String seasonName,
            Integer episodePosition, String tmdbId, Object premium, Object hls, Object externalId,
            String posterPath, Integer introStart, Integer introEnd, String mediaGenre, Object serieName,
            float voteAverage, String drmUuid, Object drmLicenseUrl, Object drm) {
        return PlaybackRequest.create(mediaId, subtitleName, quality, mediaType, title, streamUrl, posterUrl,
                subtitleUrl, episodeNumber, seasonNumber, episodeId, seasonId, episodeName, seasonName,
                episodePosition, tmdbId, number(premium), flag(hls), text(externalId), posterPath, introStart,
                introEnd, mediaGenre, text(serieName), voteAverage, drmUuid, text(drmLicenseUrl), flag(drm));
    }

    /** The same request, under the name the movie picker calls. */
    public static PlaybackRequest build(String mediaId, String subtitleName, String quality, String mediaType,
            String title, String streamUrl, String posterUrl, String subtitleUrl, Integer episodeNumber,
            String seasonNumber, String episodeId, String seasonId, String episodeName, String seasonName,
            Integer episodePosition, String tmdbId, Object premium, Object hls, Object externalId,
            String posterPath, Integer introStart, Integer introEnd, String mediaGenre, Object serieName,
            float voteAverage, String drmUuid, Object drmLicenseUrl, Object drm) {
        return create(mediaId, subtitleName, quality, mediaType, title, streamUrl, posterUrl, subtitleUrl,
                episodeNumber, seasonNumber, episodeId, seasonId, episodeName, seasonName, episodePosition, tmdbId,
                premium, hls, externalId, posterPath, introStart, introEnd, mediaGenre, serieName, voteAverage,
                drmUuid, drmLicenseUrl, drm);
    }

    /** A number given as a number or as its text; null when absent or not a number. */
    static Integer number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** A 0/1 flag given as a number or as its text; 0 when absent. */
    static int flag(Object value) {
        Integer number = number(value);
        return number == null ? 0 : number;
    }

    static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
