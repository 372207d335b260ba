/*
 * Handles a pick from a list dialog in four unrelated flows, chosen by caseId and fed through
 * three untyped slots named owner, items and detail. Case 0 acts on a download choice for an
 * episode video: links flagged external open through a VIEW intent, links needing resolution go to
 * a LinkResolver, and the rest are downloaded externally or internally according to the settings.
 * Case 1 rebuilds a MediaRequest from the running player's data with the picked quality link and
 * reloads playback. Case 2 folds the track dialog's per-type state into new ExoPlayer track
 * selection parameters and ignores the picked row. The default case routes an episode video to
 * embed playback, resolution, a player chooser sheet or direct streaming.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ads.PlaylistAdapter;
import app.ads.QualitySelectionCallback;
import playback.PlayerData;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.links.StreamLink;
import app.media.MediaItem;
import app.playback.MediaRequest;
import app.player.ui.DialogActionClickListener;
import app.player.ui.DialogClickListener3;
import listeners.WebCastClickListener;
import resolver.LinkResolver;
import app.responses.StreamResponse;
import app.stream.DownloadScreen;
import app.stream.DownloadScreen.EpisodeHolder.SeriesStreamListener;
import media.AdPlacement;
import responses.CommentsResponse;
import app.stream.StreamSourceCallback;
import streams.StreamOption;
import app.tracks.TrackChooserDialog;
import app.util.Messages;
import app.util.PlayerPrefs;

public final class StreamListClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the flow; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int caseId;
    /**
     * An AdController, a QualitySelectionCallback, a TrackSelectionParameters or a
     * SeriesStreamListener, depending on caseId.
     */
    public final Object owner;
    /**
     * CartEntry videos in case 0, StreamOption links in case 1, the TrackChooserDialog in case 2
     * and a CommentsResponse in the default case.
     */
    public final Object items;
    /**
     * The Episode, the StreamLink quality, the selection callback or the AdPlacement, matching
     * caseId 0, 1, 2 and default.
     */
    public final Object detail;


    /**
     * Parameter names differ from the fields: caster is stored as owner and cast as items.
     */
    public StreamListClickListener(int id, Object caster, Object cast, Object detail) {
        this.caseId = id;
        this.owner = caster;
        this.items = cast;
        this.detail = detail;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (caseId) {
            case 0: {
                final AdController _self = (AdController) owner;
                final List<CartEntry> stream = (List<CartEntry>) items;
                final Episode episode = (Episode) detail;

                // An embed value of 1 marks a video that cannot be downloaded; that case only
                // shows the about_no_stream_download message.
                final int streamType = stream.get(i).getEmbed();
                final Context context = _self.context;

                if (streamType != 1) {
                    // Both settings branches open external links and set up the resolver the same
                    // way; they differ only in the callback holder and in whether
                    // downloadExternally or downloadInternally handles a plain link.
                    if (_self.settingsManager.getSettings().getExternalDownloads() == 1) {

                        // A video flagged external opens its raw link with a VIEW intent and skips
                        // downloading entirely.
                        if (stream.get(i).getExternal() == 1) {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stream.get(i).getLink())));

                        } else if (stream.get(i).getNeedsResolve() == 1) {
                            _self.linkResolver = new LinkResolver(context);

                            // The static resolver key is refreshed only when settings hold a key
                            // and lacksKey returns false; otherwise the earlier static value
                            // stays.
                            if (_self.settingsManager.getSettings().getResolverKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(_self.settingsManager)) {
                                LinkResolver.resolverKey = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(_self.settingsManager, _self.linkResolver);
                            }

                            LinkResolver.token = PlayerPrefs.resolverToken;

                            // LinkListHolder serves the external-download setting and
                            // ServerListHolder the internal one, so the resolved link continues
                            // down the download path that matches the setting; the callback is set
                            // before resolve starts.
                            _self.linkResolver.callback = new AdController.LinkListHolder(_self, episode, stream, i);
                            _self.linkResolver.resolve(stream.get(i).getLink());
                        } else {
                            _self.downloadExternally(episode, stream.get(i).getLink(), stream.get(i));
                        }
                    } else {


                        if (stream.get(i).getExternal() == 1) {
                            context.startActivity(new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(stream.get(i).getLink())
                            ));
                        } else if (stream.get(i).getNeedsResolve() == 1) {
                            _self.linkResolver = new LinkResolver(context);

                            if (_self.settingsManager.getSettings().getResolverKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(_self.settingsManager)) {
                                LinkResolver.resolverKey = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(_self.settingsManager, _self.linkResolver);
                            }

                            LinkResolver.token = PlayerPrefs.resolverToken;

                            _self.linkResolver.callback = new AdController.ServerListHolder(_self, episode, stream, i);
                            _self.linkResolver.resolve(stream.get(i).getLink());
                        } else {
                            _self.downloadInternally(episode, stream.get(i).getLink(), stream.get(i));
                        }
                    }
                } else {
                    Messages.show(context, context.getString(R.string.about_no_stream_download));
                }
            }
            return;

            case 1: {
                final QualitySelectionCallback _qualitySelectionCallback = (QualitySelectionCallback) owner;
                final ArrayList<StreamOption> links = (ArrayList<StreamOption>) items;
                final StreamLink quality = (StreamLink) detail;

                final PlaylistAdapter.ItemViewHolder holder = _qualitySelectionCallback.holder;
                final PlaylistAdapter adapter = holder.outer;

                // The request copies every identifying field from the player's current PlayerData
                // and swaps in only the picked StreamOption url and the quality label; the null
                // arguments leave those request fields unset. adapter.context must be an
                // EasyPlexMainPlayer or each cast throws.
                holder.outer.request = MediaRequest.create(
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getMediaId(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getSubtitleId(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getMediaType(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getSubtitleType(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getMediaName(),
                        links.get(i).url,
                        String.valueOf(((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getPosterPath()),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getEpisodeId(),
                        quality.getLabel(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getSeasonId(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getSeasonNumber(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).episodeName.get(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).episodeNumber.get(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getEpisodeOverview(),
                        null,
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).seasonName.get(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getSerieId(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).getSerieName(),
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.context).getPlayerData()).genre.get()
                );

                EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) adapter.context;

                // The new request is loaded first, then onQualityChanged is called on
                // adapter.activity, which must also be an EasyPlexMainPlayer.
                mainPlayer.loadMedia(adapter.request);

                EasyPlexMainPlayer loadedPlayer = (EasyPlexMainPlayer) adapter.activity;

                loadedPlayer.onQualityChanged();
            }
            return;
            case 2: {
                // The row index i is not used here; the parameters are rebuilt from the state the
                // dialog keeps for each track type.
                final TrackSelectionParameters params = (TrackSelectionParameters) owner;
                final TrackChooserDialog selectionDialog = (TrackChooserDialog) items;
                final TrackChooserDialog.SelectionCallback callback = (TrackChooserDialog.SelectionCallback) detail;

                TrackSelectionParameters.Builder builder = params.a();

                // For each supported track type the disabled flag is set first, then the stored
                // overrides are added. A type with no entry in trackTypeStates stays enabled with
                // no overrides; for example, a type whose state is disabled and holds two
                // overrides ends up disabled with both overrides added.
                for (int j = 0; j < TrackChooserDialog.supportedTrackTypes.size(); j++) {
                    final int rendererIndex = TrackChooserDialog.supportedTrackTypes.get(j);

                    TrackChooserDialog.TrackTypeState rendererDetail = selectionDialog.trackTypeStates.get(rendererIndex);
                    boolean disabled = rendererDetail != null && rendererDetail.disabled;

                    builder.setTrackTypeDisabled(rendererIndex, disabled);
                    builder.c(rendererIndex);

                    rendererDetail = selectionDialog.trackTypeStates.get(rendererIndex);
                    // An empty map stands in when the type has no state, so the loop below adds
                    // nothing for it.
                    Map<TrackGroup, TrackSelectionOverride> overrides = rendererDetail == null ? Collections.emptyMap() : rendererDetail.overrides;

                    Iterator<TrackSelectionOverride> iterator = overrides.values().iterator();
                    while (iterator.hasNext()) {
                        TrackSelectionOverride override = iterator.next();
                        builder.a(override);
                    }
                }

                TrackSelectionParameters newParameters = builder.b();
                Player localPlayer = (Player) ((com.applovin.exoplayer2.a.j0_2) callback).d;
                // The built parameters are set on the Player taken from the callback, so the
                // change applies to that player once this call returns.
                localPlayer.setTrackSelectionParameters(newParameters);

                return;
            }
            default: {
                // Only the first episode of the response is used, and i indexes its videos
                // throughout this branch.
                final SeriesStreamListener listener = (SeriesStreamListener) owner;
                final CommentsResponse<?> response = (CommentsResponse<?>) items;
                final AdPlacement anime = (AdPlacement) detail;

                // A non-empty header or user agent on the picked video replaces the static
                // PlayerPrefs value; null or empty values keep the previous one.
                if (response.getEpisodes().get(0).getVideos().get(i).getHeader() != null && !response.getEpisodes().get(0).getVideos().get(i).getHeader().isEmpty()) {
                    PlayerPrefs.header = response.getEpisodes().get(0).getVideos().get(i).getHeader();
                }
                if (response.getEpisodes().get(0).getVideos().get(i).getUserAgent() != null && !response.getEpisodes().get(0).getVideos().get(i).getUserAgent().isEmpty()) {
                    PlayerPrefs.userAgent = response.getEpisodes().get(0).getVideos().get(i).getUserAgent();
                }
                final DownloadScreen.EpisodeHolder holder = listener.outer;
                // Embed is tested first, then needsResolve, then chooser or direct streaming; this
                // flow has no cast check.
                if (response.getEpisodes().get(0).getVideos().get(i).getEmbed() == 1) {
                    // The link is passed to EmbedActivity as it is, under the link extra.
                    final String urlWithoutBase64 = response.getEpisodes().get(0).getVideos().get(i).getLink();
                    Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", urlWithoutBase64);
                    holder.outer.context.startActivity(intent);
                } else if (response.getEpisodes().get(0).getVideos().get(i).getNeedsResolve() == 1) {

                    // A fresh resolver replaces the one on the outer object, and the static key
                    // and token are assigned before resolve is called.
                    holder.outer.linkResolver = new LinkResolver(holder.outer.context);

                    if (holder.outer.settingsManager.getSettings().getResolverKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(holder.outer.settingsManager)) {
                        LinkResolver.resolverKey = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(holder.outer.settingsManager, holder.outer.linkResolver);
                    }

                    LinkResolver.token = PlayerPrefs.resolverToken;

                    // The callback carries the listener, response, AdPlacement and row so the
                    // resolved result can continue the same stream.
                    holder.outer.linkResolver.callback = new StreamSourceCallback(listener, response, anime, i);
                    holder.outer.linkResolver.resolve(response.getEpisodes().get(0).getVideos().get(i).getLink());
                } else {
                    // A chooser value of 1 opens the four-row bottom sheet; any other value starts
                    // streaming directly.
                    if (holder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dioLog = new Dialog(holder.outer.context);
                        WindowManager.LayoutParams windowsParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                DialogFactory.setUp(dioLog, 1, R.layout.dialog_bottom_stream, false));

                        DialogWindowUtils.applyLayout(dioLog, windowsParams);

                        // These window values take effect through setAttributes after show.
                        windowsParams.gravity = Gravity.BOTTOM;
                        windowsParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        windowsParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                        LinearLayout player_vlc = dioLog.findViewById(R.id.vlc);
                        LinearLayout player_mx = dioLog.findViewById(R.id.mxPlayer);
                        LinearLayout player_easyplex = dioLog.findViewById(R.id.easyplexPlayer);
                        LinearLayout web_cast = dioLog.findViewById(R.id.webCast);

                        // Each row listener gets the listener, the response, the row and the sheet
                        // plus its own int selector; only the in-app player row also receives the
                        // AdPlacement.
                        player_vlc.setOnClickListener(new DialogClickListener3(listener, response, i, dioLog, 2));
                        player_mx.setOnClickListener(new DialogActionClickListener(listener, response, i, dioLog, 2));
                        web_cast.setOnClickListener(new WebCastClickListener(listener, response, i, dioLog, 5));
                        player_easyplex.setOnClickListener(new PlayerLaunchClickListener(listener, response, anime, i, dioLog, 7));

                        dioLog.show();
                        dioLog.getWindow().setAttributes(windowsParams);

                        com.applovin.exoplayer2.a.p0_2.g(dioLog, 25, dioLog.findViewById(R.id.bt_close), windowsParams);

                    } else {
                        // startStreaming is a static method on EpisodeHolder, so the holder is
                        // passed explicitly together with the picked link.
                        DownloadScreen.EpisodeHolder.startStreaming(holder, response, anime, i, response.getEpisodes().get(0).getVideos().get(i).getLink());
                    }
                }
                return;
            }
        }
    }
}
