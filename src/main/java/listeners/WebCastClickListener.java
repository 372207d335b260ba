package listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.groups.MediaGroup;
import app.links.StreamLink;
import app.media.MediaItem;
import app.player.ui.SeasonAdapter;
import app.responses.StreamResponse;
import app.stream.DownloadScreen;
import app.util.AppUtils;
import episodes.EpisodeStream;
import responses.CommentsResponse;

/**
 * The Web Video Caster button of the player choosers: the chosen stream (position) goes to Web
 * Video Caster, or its store page when it is missing, and the chooser hides. kind tells what owner
 * and source are: 0 a season row and its serie, 1 a downloads-screen stream handler and the title
 * whose links are listed, 3 a downloads-screen episode and its sources (the first episode's
 * videos), 5 the same episode and its episodes' streams.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object source;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public WebCastClickListener(Object owner, Object source, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.source = source;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) owner;
                MediaItem media = (MediaItem) source;
                // The first episode of the first season, as the chooser listed its streams.
                Episode episode = ((MediaGroup) media.getSeasons().get(0)).getEpisodes().get(0);
                EpisodeStream stream = episode.getStreams().get(position);
                AppUtils.startWebCast(holder.outer.context, stream.getLink(), episode, holder.outer.settingsProvider);
                break;
            }
            case 1: {
                DownloadScreen.EpisodeHolder.StreamHandler handler = (DownloadScreen.EpisodeHolder.StreamHandler) owner;
                MediaItem track = (MediaItem) source;
                DownloadScreen screen = handler.holder.screen;
                AppUtils.startWebCast(screen.context, ((StreamLink) track.getLinks().get(position)).getLink(), track, screen.settings);
                break;
            }
            case 3: {
                DownloadScreen.EpisodeHolder.SeriesStreamListener listener = (DownloadScreen.EpisodeHolder.SeriesStreamListener) owner;
                CommentsResponse<?> response = (CommentsResponse<?>) source;
                Episode episode = (Episode) response.getEpisodes().get(0);
                DownloadScreen screen = listener.holder.screen;
                AppUtils.startWebCast(screen.context, episode.getVideos().get(position).getLink(), episode, screen.settings);
                break;
            }
            default: {
                DownloadScreen.EpisodeHolder.SeriesStreamListener listener = (DownloadScreen.EpisodeHolder.SeriesStreamListener) owner;
                StreamResponse response = (StreamResponse) source;
                Episode episode = response.getEpisodes().get(0);
                DownloadScreen screen = listener.holder.screen;
                AppUtils.startWebCast(screen.context, episode.getVideos().get(position).getLink(), episode, screen.settings);
                break;
            }
        }
        dialog.hide();
    }
}
