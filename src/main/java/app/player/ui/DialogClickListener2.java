/*
 * Handles a click on an item in a dialog list, where i is the position of the item that was
 * clicked. The constructor's kind picks the flow, and the three Object fields are cast to
 * different types in each flow. In kind 0, i picks a stream of the first episode of a media item's
 * first season. That stream is then embedded, resolved, cast, offered in a player chooser or
 * launched in EasyPlexMainPlayer. In any other kind, the running player's current PlayerData is
 * rebuilt into a new PlaybackRequest whose URL comes from the i-th StreamOption, and the player
 * restarts with it.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.KeyCheckHelpers;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.DialogAndPageHelpers;
import androidx.lifecycle.OutlinedHelpers;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.ads.EpisodeFetchHelper;
import app.ads.EpisodeFetcher;
import app.listeners.PlayMxListener;
import app.media.MediaItem;
import app.episodes.Episode;
import episodes.EpisodeStream;
import listeners.WebCastClickListener;
import streams.StreamOption;
import genres.GenreItem;
import app.playback.PlaybackRequest;
import app.groups.MediaGroup;
import app.links.StreamLink;
import playback.PlayerData;
import app.util.PlayerPrefs;
import resolver.LinkResolver;

import java.util.ArrayList;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * What first, second and third hold depends on kind, and onClick casts them without checking,
     * so a caller that passes the wrong types gets a ClassCastException when the item is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Kind 0 expects a SeasonViewHolder, a MediaItem and a CastSession, and the session may be
     * null. Any other value expects an EpisodeFetcher, an ArrayList of StreamOption and a
     * StreamLink.
     */
    public final int kind;

    public DialogClickListener2(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) this.first;
                MediaItem media = (MediaItem) this.second;
                CastSession session = (CastSession) this.third;
                // Only the first season and its first episode are read, and i indexes that
                // episode's stream list, so the dialog's items must line up with those streams one
                // to one.
                MediaGroup season = (MediaGroup) media.getSeasons().get(0);
                Episode episode = (Episode) season.getEpisodes().get(0);
                EpisodeStream stream = (EpisodeStream) episode.getStreams().get(i);
                // The header and user agent go into static PlayerPrefs fields only when they are
                // non-empty. Otherwise the values from an earlier pick stay in place for this
                // playback.
                if (stream.getHeader() != null && !stream.getHeader().isEmpty()) {
                    PlayerPrefs.header = stream.getHeader();
                }
                if (stream.getUserAgent() != null && !stream.getUserAgent().isEmpty()) {
                    PlayerPrefs.userAgent = stream.getUserAgent();
                }
                String seasonId = String.valueOf(season.getSeasonId());
                Integer episodeKey = Integer.valueOf(episode.getEpisodeNumber());
                String episodeName = episode.getName();
                String episodeId = String.valueOf(episode.getId());
                String seasonNumber = season.getSeasonNumber();
                String currentSeason = season.getSeasonNumber();
                String currentEpisodeId = String.valueOf(episode.getId());
                String stillPath = episode.getStillPath();
                // Float.parseFloat throws on a null or non-numeric vote average, which aborts the
                // click before any routing happens.
                float voteAverage = Float.parseFloat(episode.getVoteAverage());
                String serverName = stream.getServer();
                // The prefix is "S0" when the season number has fewer than two characters (for
                // example "3") and "S" otherwise (for example "12"). The episode number, " : " and
                // the episode name are then appended, and the episode number gets no padding.
                String title = KeyCheckHelpers.builderOf(String.valueOf(seasonNumber).length() < 2 ? "S0" : "S", seasonNumber, "E").append(episode.getEpisodeNumber())
                        .append(" : ").append(episode.getName()).toString();
                String posterPath = media.getPosterPath();
                Integer introStart = episode.getIntroStart();
                Integer introEnd = episode.getIntroEnd();
                int hls = stream.getHls();
                int drm = stream.getDrm();
                String drmLicenseUrl = stream.getDrmLicenseUrl();
                String drmUuid = stream.getDrmUuid();
                SeasonAdapter adapter = holder.outer;
                // Each pass overwrites mediaGenre, so only the last genre is kept. With an empty
                // genre list the adapter keeps whatever value an earlier click left, and the
                // direct-launch branch below passes that value on.
                for (GenreItem genre : media.getGenres()) {
                    adapter.mediaGenre = genre.getName();
                }
                // The branches are checked in order: embed flag, supported-hosts resolving, a
                // connected cast session, the chooser setting, and finally direct launch. So an
                // embed or resolvable stream is never cast, even while a session is connected.
                if (stream.getEmbed() == 1) {
                    Intent intent = new Intent(adapter.context, EmbedActivity.class);
                    intent.putExtra("link", stream.getLink());
                    adapter.context.startActivity(intent);
                } else if (stream.getSupportedHosts() == 1) {
                    LinkResolver resolver = adapter.linkResolver;
                    // The listener carries all of the episode metadata and is assigned before
                    // resolve() is called, so it is in place when the resolver reports back with
                    // the link.
                    resolver.listener = new SeasonAdapter.SeasonViewHolder.StreamResolveListener(holder, session, media,
                            serverName, title, i, stillPath, episodeKey, seasonNumber, currentEpisodeId, seasonId,
                            episodeName, currentSeason, episodeId, hls, posterPath, introStart, introEnd, voteAverage,
                            drmLicenseUrl, drmUuid, drm);
                    resolver.resolve(stream.getLink());
                } else if (session != null && session.isConnected()) {
                    // Casting sends the stream's raw link, with no resolving step.
                    holder.startCast(episode, session, stream.getLink(), media);
                } else if (adapter.settingsProvider.getSettings().getPlayerChooser() == 1) {
                    // The chooser is a dialog with four player buttons. Each button's listener
                    // gets the holder, the media, the index i and the dialog, so it can play the
                    // same stream and then close the chooser.
                    Dialog dialog = new Dialog(adapter.context);
                    WindowManager.LayoutParams params = OutlinedHelpers.newParamsWithBackground(0,
                            DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.copyAttributes(dialog, params);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
                    // and is anchored to the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayerButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    vlcButton.setOnClickListener(new ExternalPlayerClickListener(holder, media, i, dialog, 1));
                    mxPlayerButton.setOnClickListener(new PlayMxListener(holder, media, i, dialog, 2));
                    webCastButton.setOnClickListener(new WebCastClickListener(holder, media, i, dialog, 0));
                    easyplexPlayerButton.setOnClickListener(new EasyPlexPlayerClickListener(holder, media, serverName,
                            title, i, stillPath, episodeKey, seasonNumber, currentEpisodeId, seasonId, episodeName,
                            currentSeason, episodeId, hls, posterPath, introStart, introEnd, voteAverage, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    DialogAndPageHelpers.showWithCloseButton(dialog, 5, dialog.findViewById(R.id.bt_close), params);
                } else {
                    // In the direct path the request is stored on the adapter and sent to the
                    // player under "easyplex_media_key", with the media item under "movie". The
                    // stream's own DRM fields are read again here instead of using the locals.
                    adapter.playbackRequest = PlaybackRequest.create(media.getId(), null, serverName, "1", title,
                            stream.getLink(), stillPath, null, episodeKey, seasonNumber, currentEpisodeId, seasonId,
                            episodeName, currentSeason, null, episodeId, media.getPremium(), hls,
                            media.getExternalId(), posterPath, introStart, introEnd, adapter.mediaGenre,
                            media.getName(), voteAverage, stream.getDrmUuid(), stream.getDrmLicenseUrl(),
                            stream.getDrm());
                    Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
                    intent.putExtra("easyplex_media_key", adapter.playbackRequest);
                    intent.putExtra("movie", media);
                    adapter.context.startActivity(intent);
                }
                return;
            }
            default: {
                // This flow switches the playing episode to another source. Every field except the
                // URL and the HLS flag is copied from the player's current PlayerData: the URL
                // comes from the i-th StreamOption, and the HLS flag comes from streamLink.
                EpisodeFetcher episodeFetcher = (EpisodeFetcher) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                StreamLink streamLink = (StreamLink) this.third;
                EpisodeFetchHelper episodeFetchHelper = episodeFetcher.dialogListener.outer;
                // The request is stored on the helper before startPlayback receives it, and the
                // host is refreshed only after playback has started.
                episodeFetchHelper.playbackRequest = PlaybackRequest.create(((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getMediaId(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getParentId(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getServerName(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getMediaType(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getTitle(), ((StreamOption) arrayList.get(i)).url, ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getStillId() + "", null, null, null, ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getEpisodeId(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getSeasonId(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getEpisodeName(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).seasonName.get(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).details.get(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getEpisodeId(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getPremium(), streamLink.getHls(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getExternalId(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getPosterPath(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).introStart.get(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).introEnd.get(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getMediaGenre(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getMediaName(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).voteAverage.get(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getDrmUuid(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).getDrmLicenseUrl(), ((PlayerData) ((EasyPlexMainPlayer) episodeFetchHelper.player).getPlayerData()).drm.get());
                ((EasyPlexMainPlayer) episodeFetchHelper.player).startPlayback(episodeFetchHelper.playbackRequest);
                ((EasyPlexMainPlayer) episodeFetchHelper.host).refresh();
                return;
            }
        }
    }
}
