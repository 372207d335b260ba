/*
 * Turns a choice in a list dialog into playback. For kind 0 it reads the first episode of the
 * item's first season, builds a title and records the genre on the adapter. It then routes the
 * chosen video by its flags: embedded links open EmbedActivity, and resolvable links go through
 * the adapter's link resolver with a QualityCallback. Otherwise a connected cast session casts the
 * video, player choice 1 opens a player sheet, and any other choice stores a PlaybackRequest and
 * starts EasyPlexMainPlayer. For any other kind, the chosen StreamOption's URL goes to the
 * callback owner's startPlayback.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.KeyCheckHelpers;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.ResolveCallback;
import dialogs.DialogFactory;
import app.dialogs.DialogUtils;
import app.listeners.DismissClickListener3;
import app.listeners.PlayerChoiceClickListener;
import app.listeners.StreamActionClickListener;
import genres.GenreItem;
import app.media.MediaItem;
import app.playback.PlaybackRequest;
import streams.StreamOption;

/**
 * Handles a tap on a stream entry of a dialog list. With kind 0, owner must be a
 * SeasonAdapter.SeasonViewHolder and payload a CastSession, which may be null. With any other kind,
 * owner must be a ResolveCallback and payload a list of StreamOption.
 */
public final class StreamClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final MediaItem item;
    public final Object payload;

    public StreamClickListener(Object owner, MediaItem item, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        MediaItem item = this.item;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                SeasonAdapter.SeasonViewHolder host = (SeasonAdapter.SeasonViewHolder) owner;
                CastSession castSession = (CastSession) payload;
                // Only season 0, episode 0 is read; which indexes that episode's videos, so it
                // must be below their count.
                String seasonId = String.valueOf(item.getSeasons().get(0).getSeasonId());
                Integer episodeId = Integer.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber());
                String episodeName = item.getSeasons().get(0).getEpisodes().get(0).getName();
                String tmdbId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
                String seasonNumber = item.getSeasons().get(0).getSeasonNumber();
                // currentSeasonNumber and currentTmdbId hold the same values as seasonNumber and
                // tmdbId, and are passed below as separate arguments.
                String currentSeasonNumber = item.getSeasons().get(0).getSeasonNumber();
                String currentTmdbId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getTmdbId());
                String episodeImage = item.getSeasons().get(0).getEpisodes().get(0).getImagePath();
                // Label in the form "S<season>E<episode> : <name>", the season padded to two digits
                String title = KeyCheckHelpers.builderOf(String.valueOf(seasonNumber).length() < 2 ? "S0" : "S", seasonNumber, "E").append(item.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber())
                        .append(" : ").append(item.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
                String posterPath = item.getPosterPath();
                Integer introStart = item.getSeasons().get(0).getEpisodes().get(0).getIntroStart();
                Integer introEnd = item.getSeasons().get(0).getEpisodes().get(0).getIntroEnd();
                // parseFloat throws NumberFormatException when the vote average text is not a
                // number.
                float voteAverage = Float.parseFloat(item.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                Iterator<GenreItem> iterator = item.getGenres().iterator();
                // Each genre overwrites controller.genre, so afterwards it holds the last genre's
                // name; with no genres it keeps its earlier value.
                while (iterator.hasNext()) {
                    host.controller.genre = iterator.next().getName();
                }
                // The checks run in order, so an embedded link wins even when it is also
                // resolvable or a cast session is connected.
                if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                    SeasonAdapter controller = host.controller;
                    Intent intent = new Intent(controller.context, EmbedActivity.class);
                    intent.putExtra("link", item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    controller.context.startActivity(intent);
                    return;
                } else if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getResolvable() == 1) {
                    // The resolver's callback is replaced before find is called, so this lookup
                    // reports to a QualityCallback carrying this episode's metadata and cast
                    // session; item must be an app.media.Movie or the cast throws.
                    host.controller.linkResolver.callback = new QualityCallback(host, castSession, (app.media.Movie) item, which, title, episodeImage, episodeId, seasonNumber, currentTmdbId, seasonId, episodeName, currentSeasonNumber, tmdbId, posterPath, introStart, introEnd, voteAverage);
                    host.controller.linkResolver.find(item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    return;
                } else if (castSession != null && castSession.isConnected()) {
                    host.startCast(item.getSeasons().get(0).getEpisodes().get(0), castSession, item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), item);
                    return;
                } else if (host.controller.settingsProvider.getSettings().getPlayerChoice() == 1) {
                    Dialog playerDialog = new Dialog(host.controller.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setUp(playerDialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogUtils.loadAttributes(playerDialog, params);
                    // Same bottom-anchored, full-window sheet layout as the single-quality player
                    // choice.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout vlcButton = (LinearLayout) playerDialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexButton = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) playerDialog.findViewById(R.id.webCast);
                    // Every button listener receives which, so whichever player is picked uses the
                    // same video entry.
                    vlcButton.setOnClickListener(new StreamActionClickListener(host, item, which, playerDialog, 2));
                    mxPlayerButton.setOnClickListener(new PlayerChoiceClickListener(which, 3, host, item, playerDialog));
                    webCastButton.setOnClickListener(new VlcListener(host, item, which, playerDialog, 0));
                    easyPlexButton.setOnClickListener(new EasyPlexLaunchListener(host, (app.media.Movie) item, which, title, episodeImage, episodeId, seasonNumber, currentTmdbId, seasonId, episodeName, currentSeasonNumber, tmdbId, posterPath, introStart, introEnd, voteAverage, playerDialog));
                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(params);
                    playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(playerDialog, 5));
                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(params);
                    return;
                } else {
                    SeasonAdapter controller = host.controller;
                    // The request is stored on the adapter and also passed as the
                    // "easyplex_media_key" extra. Several slots are passed null, and genre comes
                    // from the loop above.
                    controller.playbackRequest = PlaybackRequest.create(item.getId(), null, item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer(), "anime", title, item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), episodeImage, null, episodeId, seasonNumber, currentTmdbId, seasonId, episodeName, currentSeasonNumber, null, tmdbId, item.getPremium(), item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHls(), item.getExternalId(), posterPath, introStart, introEnd, controller.genre, item.getName(), voteAverage, item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmUuid(), item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLicenseUrl(), item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm());
                    Intent intent2 = new Intent(controller.context, EasyPlexMainPlayer.class);
                    intent2.putExtra("easyplex_media_key", controller.playbackRequest);
                    intent2.putExtra("movie", item);
                    controller.context.startActivity(intent2);
                    return;
                }
            default:
                // For this kind, which indexes the StreamOption list directly and must lie within
                // it.
                ResolveCallback callback = (ResolveCallback) owner;
                ArrayList arrayList = (ArrayList) payload;
                callback.owner.startPlayback(item, ((StreamOption) arrayList.get(which)).url);
                return;
        }
    }
}
