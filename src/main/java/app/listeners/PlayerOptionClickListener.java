/*
 * Handles option clicks from player and details screens by dispatching on an integer kind over
 * five untyped arguments, which each branch casts to its own types. Kind 0 starts a stream through
 * AnimeDetailsActivity.startStream and hides the dialog passed as the fifth argument. Kind 1 sends
 * a given URL to an external player package with title, poster and a User-Agent header, or opens a
 * store page when no activity handles it. Every other kind applies a subtitle choice in the
 * running player. Archive subtitles are downloaded and applied after a fixed delay, while other
 * subtitles rebuild the current playback request and restart playback.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import responses.CommentsResponse;
import app.download.PlayerLauncher;
import app.http.HeaderUtils;
import media.AdPlacement;
import app.media.MediaItem;
import app.model.MovieInfo;
import app.playback.PlaybackRequest;
import app.ads.PlayerBinder;
import subtitles.SubtitleItem;
import app.util.AppUtils;
import utils.SubtitleDownloader;
import dialogs.DialogWindowUtils;

public final class PlayerOptionClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own case; every other value is treated as a subtitle selection.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;


    /**
     * Arguments keep their order in arg0 to arg4, and the action code comes last.
     */
    public PlayerOptionClickListener(
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4,
            int action
    ) {
        super();
        this.kind = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // arg0 must be an episode click handler so its activity can be reached, and arg4 must
            // be the dialog to hide afterwards.
            case 0:
                AnimeDetailsActivity.startStream(
                        ((AnimeDetailsActivity.EpisodeClickHandler) arg0).activity,
                        (AdPlacement) arg1, (CommentsResponse) arg2, (MediaItem) arg3
                );
                ((Dialog) arg4).hide();
                break;
            // Unlike kind 1 of DialogActionClickListener2, the URL played comes from arg1, and the
            // MovieInfo supplies only the title and poster.
            case 1:
                final PlayerLauncher launcher = (PlayerLauncher) arg0;
                final String url = (String) arg1;
                final MovieInfo watchMovie = (MovieInfo) arg2;
                final Context context = (Context) arg3;
                final Dialog dialog = (Dialog) arg4;
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", watchMovie.getTitle());
                // The returned bundle gets the User-Agent and is then attached under both header
                // keys, so a receiver reading either key finds the same headers.
                final Bundle bundle = DialogWindowUtils.putExtraAndGetExtras(intent, "poster", watchMovie.getPosterPath());
                HeaderUtils.putHeader(launcher.viewHolder.owner.userAgent, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // Hidden only on a successful start; on ActivityNotFoundException the dialog
                    // stays visible while the store page is opened.
                    dialog.hide();
                } catch (final ActivityNotFoundException ex) {
                    final Intent intent2 = new Intent("android.intent.action.VIEW");
                    androidx.lifecycle.OutlinedHelpers.openStorePage("market://details?id=com.mxtech.videoplayer.ad", intent2, context, intent2);
                }
                break;
            default:

                // In this branch arg0 is the player callback, arg1 the chosen subtitle, arg2 a
                // uri, arg3 an id later set as the subtitle name, and arg4 the URL of the video
                // now playing.
                final PlayerBinder.BinderCallback callback = (PlayerBinder.BinderCallback) arg0;
                final SubtitleItem s = (SubtitleItem) arg1;
                final String uri = (String) arg2;
                final String id = (String) arg3;
                final String currentVideoUrl = (String) arg4;
                final int type = PlayerBinder.BinderCallback.viewType;
                // binder.context is cast to EasyPlexMainPlayer in every path below, so this branch
                // throws ClassCastException unless the binder's context is that activity.
                final PlayerBinder binder = callback.adapter;

                // Subtitles of type 1 are fetched as an archive; every other type rebuilds a
                // request from the player's current data.
                if (s.getType() == 1) {
                    // The archive is written as subs.zip under the app's external files directory
                    // for a subfolder named by the data directory path, so every type 1 selection
                    // targets the same path.
                    SubtitleDownloader subtitleDownloader =
                            new SubtitleDownloader(binder.context.getExternalFilesDir(
                                    Environment.getDataDirectory().getAbsolutePath()) + "/" + "subs" + ".zip",
                                    new com.applovin.exoplayer2.a.f0_2(7, callback, uri));

                    // The subtitle's URL is the downloader's only parameter.
                    subtitleDownloader.execute(new String[]{s.getUrl()});

                    Toast.makeText(
                            binder.context, "The " + s.getLanguage() + binder.context.getString(R.string.ready_5sec),
                            Toast.LENGTH_LONG
                    ).show();

                    // The options panel closes right away, before the archive is applied.
                    binder.player.closeOptionsPanel();

                    // The follow-up task gets the callback, uri and id and runs on the main thread
                    // 4000 ms later; in this code that delay is fixed and is not tied to when the
                    // download ends.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new androidx.fragment.app.SubtitleArchiveTask(1, callback, uri, id), 4000L);

                } else if (((EasyPlexMainPlayer) binder.context).getPlayerData()
                        .getMediaType().equals("0") && uri != null) {
                    // Reached when the media type is the string "0" and uri is not null; the
                    // request built here leaves every episode slot null.
                    String mediaId = ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaId();
                    String mediaType = ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaType();
                    String mediaName = ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaName();
                    String seasonId = String.valueOf(
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSeasonId());
                    // The chosen id goes in the second slot and the resolved current video URL,
                    // passed through String.valueOf, goes in the eighth. The eight nulls after it
                    // and the null before embed state are the fields the episode branch fills.
                    PlaybackRequest config = PlaybackRequest.create(
                            mediaId,
                            id,
                            mediaName,
                            mediaType,
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getTitle(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getStreamUrl(),
                            seasonId,
                            String.valueOf(AppUtils.resolveUri(binder.context, Uri.parse(currentVideoUrl))),
                            null, null, null, null, null, null, null, null,
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getPremium(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().premiumState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getBackdropUrl(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaGenre(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().hlsState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().drmState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getExternalId(),
                            null,
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().embedState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getReferer(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getUserAgent(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().supportState.get()
                    );
                    ((EasyPlexMainPlayer) binder.context).playMedia(config);
                    ((EasyPlexMainPlayer) binder.context).getPlayerData().refreshPlayer();
                    // Playback is restarted and refreshed before the panel closes, and the
                    // subtitle name is set last, after playMedia already has the request.
                    binder.player.closeOptionsPanel();
                    ((EasyPlexMainPlayer) binder.context).getPlayerData().setSubtitleName(id);

                } else {
                    // Any other media type, or a null uri, rebuilds an episode request. That
                    // request carries the selected id as the subtitle name.
                    String mediaId = ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaId();
                    String mediaType = ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaType();
                    String mediaName = ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaName();
                    String seasonId = String.valueOf(
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSeasonId());
                    // Integer.parseInt throws NumberFormatException when the stored episode id is
                    // null or not a decimal integer, so this branch needs a numeric episode id.
                    // Serie name and season name each fill two slots, and duration and serie id go
                    // where the movie branch passes null.
                    final PlaybackRequest config2 = PlaybackRequest.create(
                            mediaId,
                            id,
                            mediaName,
                            mediaType,
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getTitle(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getStreamUrl(),
                            seasonId,
                            String.valueOf(AppUtils.resolveUri(binder.context, Uri.parse(currentVideoUrl))),
                            Integer.parseInt(((EasyPlexMainPlayer) binder.context).getPlayerData().getEpisodeId()),
                            null,
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSerieName(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSeasonName(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getEpisodeName(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSeasonName(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().durationState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSerieName(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getPremium(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().premiumState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getBackdropUrl(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getMediaGenre(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().hlsState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().drmState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getExternalId(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getSerieId(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().embedState.get(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getReferer(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().getUserAgent(),
                            ((EasyPlexMainPlayer) binder.context).getPlayerData().supportState.get()
                    );
                    ((EasyPlexMainPlayer) binder.context).playMedia(config2);
                    ((EasyPlexMainPlayer) binder.context).getPlayerData().refreshPlayer();
                    // Keeps the movie branch's order: play, refresh, close the panel, then record
                    // the subtitle name.
                    binder.player.closeOptionsPanel();
                    ((EasyPlexMainPlayer) binder.context).getPlayerData().setSubtitleName(id);
                }

                break;
        }

    }
}
