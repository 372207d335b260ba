/*
 * Routes a pick from a dialog list of video sources to one playback path. The constructor stores
 * an owner, an episode, a payload, a mode and a caseId, and onClick casts owner and payload
 * according to caseId. Case 0 treats them as an AdControllerAction and a CastSession and indexes
 * the episode's own videos. Every other caseId treats them as a ServerListItemHolder and an
 * already resolved StreamOption list. The tests run in a fixed order and the first match wins:
 * case 0 tries embed, resolve, cast, player chooser, then direct streaming, while the other branch
 * tries only cast, chooser and direct streaming.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.episodes.Episode;
import resolver.LinkResolver;
import streams.StreamOption;
import app.util.PlayerPrefs;

public final class CastChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 when the rows come from episode.getVideos(), any other
     * value when they come from a StreamOption list held in payload.
     */
    public final int caseId;
    /**
     * Cast to AdController.AdControllerAction when caseId is 0 and to its ServerListItemHolder
     * otherwise; a pairing that does not match throws ClassCastException at click time, not at
     * construction.
     */
    public final Object owner;
    /**
     * Passed unchanged to startStreaming and to SelectItemClickListener; onClick never inspects
     * it.
     */
    public final int mode;
    /**
     * A CastSession, which may be null, for case 0; an ArrayList of StreamOption for every other
     * case.
     */
    public final Object payload;
    public final Episode episode;


    public CastChoiceClickListener(Object owner, Episode episode, Object payload, int mode, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
        this.episode = episode;
        this.mode = mode;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog row index i must be in range of whichever list the caseId selects, or get(i)
        // throws.
        switch (caseId) {
            case 0: {
                final AdController.AdControllerAction _self = (AdController.AdControllerAction) owner;
                final CastSession mCastSession = (CastSession) payload;


                // A non-empty header or user agent on the picked video overwrites the static
                // PlayerPrefs value before any branch runs; null or empty values leave the
                // previous value in place, so it can carry over from an earlier pick.
                if (episode.getVideos().get(i).getHeader() != null && !episode.getVideos().get(i).getHeader().isEmpty()) {
                    PlayerPrefs.header = episode.getVideos().get(i).getHeader();
                }
                if (episode.getVideos().get(i).getUserAgent() != null && !episode.getVideos().get(i).getUserAgent().isEmpty()) {
                    PlayerPrefs.userAgent = episode.getVideos().get(i).getUserAgent();
                }
                // Order matters: an embed value of 1 wins over needsResolve and over a connected
                // cast session, so an embedded video opens in EmbedActivity and is never cast.
                if (episode.getVideos().get(i).getEmbed() == 1) {
                    Intent mIntent = new Intent(_self.outer.context, EmbedActivity.class);
                    mIntent.putExtra("link", episode.getVideos().get(i).getLink());
                    _self.outer.context.startActivity(mIntent);
                } else if (episode.getVideos().get(i).getNeedsResolve() == 1) {
                    // A fresh LinkResolver replaces the one stored on the outer controller, and
                    // the static key and token are assigned before resolve is called, so both are
                    // in place when it starts.
                    _self.outer.linkResolver = new LinkResolver(_self.outer.context);

                    // The static key is refreshed only when settings hold a resolver key and
                    // lacksKey returns false; otherwise LinkResolver.resolverKey keeps its earlier
                    // value.
                    if (_self.outer.settingsManager.getSettings().getResolverKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(_self.outer.settingsManager)) {
                        LinkResolver.resolverKey = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(_self.outer.settingsManager, _self.outer.linkResolver);
                    }

                    LinkResolver.token = PlayerPrefs.resolverToken;

                    // The callback gets the episode and the row index so the resolved result can
                    // be tied back to the picked video; it is set before resolve starts.
                    _self.outer.linkResolver.callback = new ActionCallback(_self, episode, i);
                    _self.outer.linkResolver.resolve(episode.getVideos().get(i).getLink());

                } else if (mCastSession != null && mCastSession.isConnected()) {
                    _self.loadRemoteMedia(episode, mCastSession, episode.getVideos().get(i).getLink());
                } else if (_self.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dioLog = new Dialog(_self.outer.context);
                    WindowManager.LayoutParams windowsParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            DialogFactory.setUp(dioLog, 1, R.layout.dialog_bottom_stream, false));

                    DialogWindowUtils.applyLayout(dioLog, windowsParams);

                    // Gravity and full-size width and height are written after applyLayout and
                    // take effect through the setAttributes call that follows show.
                    windowsParams.gravity = Gravity.BOTTOM;
                    windowsParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    windowsParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout player_vlc = dioLog.findViewById(R.id.vlc);
                    LinearLayout player_mx = dioLog.findViewById(R.id.mxPlayer);
                    LinearLayout player_easyplex = dioLog.findViewById(R.id.easyplexPlayer);
                    LinearLayout web_cast = dioLog.findViewById(R.id.webCast);

                    // Every row listener gets the same episode, row index and sheet; the row with
                    // id vlc uses case 2 of PlayerChoiceClickListener, which opens the link with
                    // AppUtils.openInVlc and then hides the sheet.
                    player_vlc.setOnClickListener(new PlayerChoiceClickListener(i, 2, _self, episode, dioLog));
                    player_mx.setOnClickListener(new EpisodePlayerClickListener(_self, episode, i, dioLog, 0));
                    web_cast.setOnClickListener(new EpisodePlayerClickListener(_self, episode, i, dioLog, 1));
                    player_easyplex.setOnClickListener(new SelectItemClickListener(_self, episode, mode, i, dioLog));

                    dioLog.show();
                    dioLog.getWindow().setAttributes(windowsParams);

                    dioLog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dioLog, 4));

                    dioLog.show();
                    dioLog.getWindow().setAttributes(windowsParams);

                } else {
                    // Without a chooser, the picked video object and its link go straight to
                    // startStreaming with the stored mode.
                    final String link = episode.getVideos().get(i).getLink();
                    _self.startStreaming(mode, episode, episode.getVideos().get(i), link);
                }
            }
            return;

            default: {
                // Here the links are already resolved, so this branch has no embed or resolve
                // step.
                final AdController.AdControllerAction.ServerListItemHolder linkResolverActionHolder = (AdController.AdControllerAction.ServerListItemHolder) owner;
                final ArrayList<StreamOption> response = (ArrayList<StreamOption>) payload;

                final AdController.AdControllerAction _self = linkResolverActionHolder.outer;
                // The session comes from the context, because payload in this branch holds the
                // link list, not a session.
                final CastSession mCastSession = androidx.fragment.app.CastSessions.current(_self.outer.context);

                if(mCastSession != null && mCastSession.isConnected()){
                    // Casting sends the url of the picked StreamOption, not a video link of the
                    // episode.
                    _self.loadRemoteMedia(episode, mCastSession, response.get(i).url);
                }
                else if (_self.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final AdController adControllerOuter = _self.outer;
                    Dialog dioLog = new Dialog(adControllerOuter.context);
                    WindowManager.LayoutParams windowsParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setUp(
                            dioLog,
                            1,
                            R.layout.dialog_bottom_stream,
                            false
                    ));

                    DialogWindowUtils.applyLayout(dioLog, windowsParams);

                    windowsParams.gravity = Gravity.BOTTOM;
                    windowsParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    windowsParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout player_vlc = dioLog.findViewById(R.id.vlc);
                    LinearLayout player_mx = dioLog.findViewById(R.id.mxPlayer);
                    LinearLayout player_easyplex = dioLog.findViewById(R.id.easyplexPlayer);
                    LinearLayout web_cast = dioLog.findViewById(R.id.webCast);

                    // These row listeners get the holder, the whole response list and row i, so
                    // each reads the url from the list itself.
                    player_vlc.setOnClickListener(new ItemChoiceClickListener(linkResolverActionHolder, response, i, episode, dioLog, 1));

                    player_mx.setOnClickListener(new DialogClickListener(linkResolverActionHolder, response, i, episode, dioLog, 0));

                    web_cast.setOnClickListener(new ClickActionListener(linkResolverActionHolder, response, i, episode, dioLog, 0));

                    player_easyplex.setOnClickListener(new DialogItemClickListener(linkResolverActionHolder, episode, mode, response, i, dioLog));

                    dioLog.show();

                    dioLog.getWindow().setAttributes(windowsParams);

                    com.applovin.exoplayer2.a.p0_2.g(dioLog, 2, dioLog.findViewById(R.id.bt_close), windowsParams);

                }
                else{
                    final String link = response.get(i).url;
                    // The link comes from the picked StreamOption while the video object passed is
                    // always the episode's first, so episode.getVideos() must be non-empty here.
                    _self.startStreaming(mode, episode, episode.getVideos().get(0), link);
                }
            }
        }
    }
}
