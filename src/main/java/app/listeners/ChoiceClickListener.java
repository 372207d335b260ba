/*
 * Handles a tap on a dialog list item and picks one of three flows by caseId. Case 0 plays the
 * chosen stream quality in one of three ways: it casts it, shows a bottom-sheet player picker, or
 * starts it directly. Case 1 opens the chosen episode link in one of three ways: an embed screen,
 * a link resolver, or a direct stream start. Any other caseId, which the second constructor sets
 * to 2, builds a playback request for a movie and passes it to the main player.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import streams.StreamOption;
import app.media.MediaItem;
import app.episodes.CartEntry;
import app.episodes.Episode;
import settings.SettingsProvider;
import app.playback.PlaybackRequest;
import app.ads.LinkAdapter;
import app.ads.LinkResolveCallback;
import app.ads.MovieListAdapter;
import r9.VideoSource;
import app.util.PlayerPrefs;
import resolver.LinkResolver;

/**
 * All payload fields are plain Objects that onClick casts according to caseId, so a caseId paired
 * with the wrong payload types throws ClassCastException.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for quality choice, 1 for link choice, anything else for
     * the movie playback flow.
     */
    public final int caseId;
    /**
     * Object that owns the flow, cast to QualitySelectCallback, LinkAdapter.LinkViewHolder or
     * LinkResolveCallback depending on caseId.
     */
    public final Object owner;
    /**
     * Episode for cases 0 and 1, MediaItem for the default case.
     */
    public final Object item;
    /**
     * List of StreamOption entries for case 0 and the default case, a Context for case 1.
     */
    public final Object extra;
    /**
     * Index into the episode's links or the movie's videos, fixed at construction; the index
     * tapped in the dialog arrives separately as onClick's second argument.
     */
    public final int position;

    /**
     * Builds a listener for case 0 or 1, with i2 as the caseId, obj as owner, obj2 as extra and i
     * as position.
     */
    public ChoiceClickListener(Object obj, Episode episode, Object obj2, int i, int i2) {
        this.caseId = i2;
        this.owner = obj;
        this.item = episode;
        this.extra = obj2;
        this.position = i;
    }

    /**
     * The tapped index i picks the entry within the dialog list, while position picks the episode
     * link or movie video; both are needed in every branch.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.caseId;
        Object obj = this.owner;
        Object obj2 = this.extra;
        Object obj3 = this.item;
        switch (i2) {
            case 0:
                QualitySelectCallback qualitySelectCallback = (QualitySelectCallback) obj;
                Episode episode = (Episode) obj3;
                ArrayList list = (ArrayList) obj2;
                int i3 = this.position;
                AdController.AdControllerAction adControllerAction = qualitySelectCallback.parent;
                CastSession castSession = androidx.fragment.app.CastSessions.current(adControllerAction.controller.activity);
                // Without a connected cast session the stream plays locally; otherwise the last
                // step of this case casts the URL of option i and skips the player chooser
                // entirely.
                if (castSession == null || !castSession.isConnected()) {
                    AdController adController = adControllerAction.controller;
                    // A player chooser value of 1 shows a bottom sheet offering VLC, MX Player,
                    // the built-in player and web cast; any other value skips the sheet and starts
                    // the stream at once.
                    if (adController.settings.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(adController.activity);
                        WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.create(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogWindowUtils.applyLayout(dialog, params);
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog window fills
                        // the screen anchored at the bottom edge.
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Each option listener gets the option list and the tapped index i, so the
                        // chosen quality URL is known once a player is picked; only the built-in
                        // player listener also receives position.
                        linearLayout.setOnClickListener(new VlcOptionListener(qualitySelectCallback, list, i, episode, dialog, 1));
                        linearLayout2.setOnClickListener(new MxOptionListener(qualitySelectCallback, list, i, episode, dialog, 1));
                        linearLayout4.setOnClickListener(new WebCastOptionListener(qualitySelectCallback, list, i, episode, dialog, 0));
                        linearLayout3.setOnClickListener(new EasyPlexOptionListener(qualitySelectCallback, episode, i3, list, i, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        return;
                    }
                    // With no chooser the URL of option i is started against the episode link at
                    // position, e.g. tapping option 2 while position is 0 plays list[2].url with
                    // links[0].
                    String str = ((StreamOption) list.get(i)).url;
                    adControllerAction.startStream(i3, episode, (CartEntry) episode.getLinks().get(i3), str);
                    return;
                }
                adControllerAction.castStream(episode, castSession, ((StreamOption) list.get(i)).url);
                return;
            case 1:
                LinkAdapter.LinkViewHolder linkViewHolder = (LinkAdapter.LinkViewHolder) obj;
                Episode episode2 = (Episode) obj3;
                Context context = (Context) obj2;
                int i4 = this.position;
                // In this case the tapped index i selects the CartEntry from the episode's links;
                // embed 1 is checked first, so an embedded link opens in EmbedActivity even if it
                // also needs resolving.
                int embed = ((CartEntry) episode2.getLinks().get(i)).getEmbed();
                LinkAdapter linkAdapter = linkViewHolder.adapter;
                if (embed == 1) {
                    String link = ((CartEntry) episode2.getLinks().get(i)).getLink();
                    Intent intent = new Intent(linkAdapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    linkAdapter.context.startActivity(intent);
                } else if (((CartEntry) episode2.getLinks().get(i)).getNeedsResolve() == 1) {
                    // A new resolver is made on each tap, but the token and key it relies on are
                    // static fields on LinkResolver shared across instances.
                    LinkResolver linkResolver = new LinkResolver(context);
                    // The token is only overwritten when a resolver token is set and the lacksKey
                    // check is false. Otherwise the previous static value stays in place.
                    if (linkAdapter.settingsProvider.getSettings().getResolverToken() != null) {
                        SettingsProvider settingsManager = linkAdapter.settingsProvider;
                        if (!android.support.v4.media.session.KeyCheckHelpers.lacksKey(settingsManager)) {
                            LinkResolver.token = settingsManager.getSettings().getResolverToken();
                        }
                    }
                    // The key is copied from PlayerPrefs on every resolve, whatever happened to
                    // the token above.
                    LinkResolver.resolverKey = PlayerPrefs.resolverKey;
                    // The callback receives both position and the tapped index i, so a resolved
                    // result can be matched to the episode link and to the chosen entry.
                    linkResolver.callback = new LinkAdapter.LinkViewHolder.QualityCallbacks(linkViewHolder, context, episode2, i4, i);
                    linkResolver.resolve(((CartEntry) episode2.getLinks().get(i)).getLink());
                } else {
                    // Links needing neither embedding nor resolving start directly: the URL comes
                    // from link i while the CartEntry passed along is the one at position.
                    String link2 = ((CartEntry) episode2.getLinks().get(i)).getLink();
                    linkViewHolder.startStream(i4, episode2, (CartEntry) episode2.getLinks().get(i4), link2);
                }
                return;
            default:
                LinkResolveCallback linkResolveCallback = (LinkResolveCallback) obj;
                MediaItem mediaItem = (MediaItem) obj3;
                ArrayList list2 = (ArrayList) obj2;
                // Title, poster, premium flag, backdrop, genre, vote count and runtime are read
                // from the MediaItem to fill the playback request below.
                String id = mediaItem.getId();
                List<VideoSource> videoSources = mediaItem.getVideos();
                String server = videoSources.get(this.position).getServer();
                String title = mediaItem.getTitle();
                String url = ((StreamOption) list2.get(i)).url;
                String poster = mediaItem.getPoster();
                Integer premium = mediaItem.getPremium();
                int supported = mediaItem.getVideos().get(this.position).getSupported();
                String backdropPath = mediaItem.getBackdropPath();
                String genreName = mediaItem.getGenreName();
                int voteCount = mediaItem.getVoteCount();
                int runtime = mediaItem.getRuntime();
                // The subtitle URL comes from the owning MovieListAdapter rather than from the
                // MediaItem.
                MovieListAdapter movieListAdapter = linkResolveCallback.owner;
                // Server, support flag and DRM come from the video at
                // position, and the url comes from the chosen option i. The context must be an
                // EasyPlexMainPlayer, or the cast on the next line throws.
                PlaybackRequest playbackRequest = PlaybackRequest.create(id, null, server, "0", title, url, poster, null, null, null, null, null, null, null, null, null, premium, supported, backdropPath, genreName, voteCount, runtime, movieListAdapter.subtitleUrl, null, mediaItem.getVoteAverage(), mediaItem.getVideos().get(this.position).getDrmUuid(), mediaItem.getVideos().get(this.position).getDrmLicenseUri(), mediaItem.getVideos().get(this.position).getDrm());
                ((EasyPlexMainPlayer) movieListAdapter.context).playMedia(playbackRequest);
                return;
        }
    }

    /**
     * Builds a listener for the movie playback flow; caseId is fixed to 2, so onClick always takes
     * its default branch.
     */
    public ChoiceClickListener(LinkResolveCallback owner, MediaItem item, int position, ArrayList extra) {
        this.caseId = 2;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.extra = extra;
    }
}
