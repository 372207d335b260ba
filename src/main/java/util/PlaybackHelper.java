package util;

import android.content.Context;

import app.util.AppUtils;

/**
 * Plays the stream a stream-choice dialog picked. "open" and "launch" play it in the app's own
 * player (launchEpisodeLink, a web-cast row's, excepted), "send" hands it to Web Video Caster (to
 * cast it to a TV); the item goes along so the player shows its title and artwork.
 */
public final class PlaybackHelper {

    private PlaybackHelper() {
    }

    /** Plays url of a streaming entry in the built-in player. */
    public static void openEntryLink(Context context, String url, Object entry, Object settings) {
        AppUtils.playStream(context, url, entry, settings);
    }

    /** Plays a video link of a streaming entry in the built-in player. */
    public static void launchEntryLink(Context context, String url, Object entry, Object settings) {
        AppUtils.playStream(context, url, entry, settings);
    }

    /** Plays url of an episode in the built-in player. */
    public static void openEpisodeLink(Context context, String url, Object episode, Object settings) {
        AppUtils.playEpisode(context, url, episode, settings);
    }

    /** Sends url of an episode to Web Video Caster (the web-cast row of a player sheet). */
    public static void launchEpisodeLink(Context context, String url, Object episode, Object settings) {
        AppUtils.startWebCast(context, url, episode, settings);
    }

    /** Sends url of an episode to Web Video Caster. */
    public static void sendEpisodeLink(Context context, String url, Object episode, Object settings) {
        AppUtils.startWebCast(context, url, episode, settings);
    }

    /** Plays url of a movie or series in the built-in player. */
    public static void openMediaLink(Context context, String url, Object media, Object settings) {
        AppUtils.playMediaLink(context, url, media, settings);
    }

    /** Plays url of a movie or series in the built-in player. */
    public static void launchMediaLink(Context context, String url, Object media, Object settings) {
        AppUtils.playMediaLink(context, url, media, settings);
    }

    /** Plays one video of a movie in the built-in player. */
    public static void openMediaVideo(Context context, String url, Object media, Object video) {
        AppUtils.playMediaStream(context, url, media, video);
    }
}
