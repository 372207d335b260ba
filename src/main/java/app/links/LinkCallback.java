package app.links;

import app.stream.DownloadScreen;

/**
 * The link picker of an episode row of the download screen. The stream callbacks of the row
 * (PlayLinkCallback, MediaLinkCallback, SeasonEpisodeLinkCallback) reach the row, its screen's
 * context and settings through {@link #holder}.
 */
public class LinkCallback {

    public final DownloadScreen.EpisodeHolder holder;

    public LinkCallback(DownloadScreen.EpisodeHolder holder) {
        this.holder = holder;
    }
}
