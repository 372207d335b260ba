/*
 * Handles a tap in a list dialog, with kind choosing how the four untyped fields are read. Kind 0
 * treats them as a stream handler, media item, cast session and ad placement. Embedded links open
 * EmbedActivity, links needing resolution go through a LinkResolver whose results
 * QualityPickerCallback receives, and the rest are cast, offered in the bottom player dialog or
 * played. Any other kind treats the fields as a context, two strings and a StreamOption list, and
 * starts a file download.
 */
package app.stream;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.CloseClickListener;
import app.listeners.HandlerActionClickListener;
import listeners.WebCastClickListener;
import app.listeners.ItemActionClickListener;
import app.player.ui.PlayerDialogClickListener;

import media.AdPlacement;
import app.media.MediaItem;

import streams.StreamOption;

import app.links.StreamLink;

import settings.SettingsProvider;

import app.util.AppUtils;
import app.util.PlayerPrefs;

import resolver.LinkResolver;

import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class StreamClickListener implements DialogInterface.OnClickListener {
    /**
     * Field types depend on kind. A mismatch fails with a ClassCastException inside onClick, not
     * at construction.
     */
    public final Object callback;
    public final Object adapter;
    public final Object session;
    public final Object config;
    /**
     * 0 selects the stream branch; every other value selects the download branch.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                final DownloadScreen.EpisodeHolder.StreamHandler streamHandler = (DownloadScreen.EpisodeHolder.StreamHandler) this.callback;
                final MediaItem track = (MediaItem) this.adapter;
                final CastSession session =  (CastSession) this.session;
                final AdPlacement episode = (AdPlacement) this.config;
                // Remember the selected link's player parameters for later playback
                if (((StreamLink) track.getLinks().get(which)).getPlayerParam() != null && !((StreamLink) track.getLinks().get(which)).getPlayerParam().isEmpty()) {
                    // PlayerPrefs fields are static, so these values outlive this tap. A link with
                    // null or empty params leaves the previous link's values in place; the same
                    // holds for the extra param below.
                    PlayerPrefs.playerParam = ((StreamLink) track.getLinks().get(which)).getPlayerParam();
                }
                if (((StreamLink) track.getLinks().get(which)).getExtraPlayerParam() != null && !((StreamLink) track.getLinks().get(which)).getExtraPlayerParam().isEmpty()) {
                    PlayerPrefs.extraPlayerParam = ((StreamLink) track.getLinks().get(which)).getExtraPlayerParam();
                }
                final DownloadScreen.EpisodeHolder holder = streamHandler.holder;
                // The order of checks sets precedence. An embed link opens EmbedActivity even
                // while a cast session is connected, and a link needing resolution is not cast
                // directly here.
                if (((StreamLink) track.getLinks().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(holder.screen.context, EmbedActivity.class);
                    intent.putExtra("link", ((StreamLink) track.getLinks().get(which)).getLink());
                    holder.screen.context.startActivity(intent);
                } else if (((StreamLink) track.getLinks().get(which)).getNeedsResolving() == 1) {
                    final DownloadScreen screen = holder.screen;
                    // A fresh resolver replaces any earlier one on the screen each time a link
                    // needs resolving.
                    screen.linkResolver = new LinkResolver(screen.context);
                    final SettingsProvider settings = screen.settings;
                    // The static settings token is set only when a resolver config exists and the
                    // key check passes. Otherwise the value from an earlier call stays.
                    if (settings.get().getResolverConfig() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(settings)) {
                        LinkResolver.settingsToken = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(settings, screen.linkResolver);
                    }
                    LinkResolver.resolverKey = PlayerPrefs.resolverKey;
                    // which becomes the callback's index, so playback after resolution refers back
                    // to this link of the media item. The callback is assigned before resolve is
                    // called.
                    screen.linkResolver.callback = new QualityPickerCallback(streamHandler, session, track, which, episode);
                    screen.linkResolver.resolve(((StreamLink) track.getLinks().get(which)).getLink());
                } else if (session != null && session.isConnected()) {
                    DownloadScreen.EpisodeHolder.castStream(holder, session, ((StreamLink) track.getLinks().get(which)).getLink(), track);
                } else if (holder.screen.settings.get().getStreamMode() == 1) {
                    final Dialog playerDialog = new Dialog(holder.screen.context);
                    WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.createLayout(playerDialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.applyParams(playerDialog, lp);
                    // Gravity and size are changed after applyParams, so they reach the window
                    // only through the setAttributes calls after show.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = playerDialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = playerDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexPlayer = playerDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = playerDialog.findViewById(R.id.webCast);

                    // Each player choice gets the handler, media item and tapped position. Only
                    // the easyplexPlayer choice also receives the ad placement.
                    vlc.setOnClickListener(new HandlerActionClickListener(streamHandler, track, which, playerDialog, 4));
                    mxPlayer.setOnClickListener(new PlayerDialogClickListener(streamHandler, track, which, playerDialog, 3));
                    webCast.setOnClickListener(new WebCastClickListener(streamHandler, track, which, playerDialog, 1));
                    easyPlexPlayer.setOnClickListener(new ItemActionClickListener(streamHandler, track, which, episode, playerDialog, 7));

                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(lp);
                    playerDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(playerDialog, 12));
                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(lp);
                } else {
                    // which also serves as the item index passed to playStream.
                    DownloadScreen.EpisodeHolder.playStream(holder, track, which, episode, ((StreamLink) track.getLinks().get(which)).getLink());
                }
                // Dismissal follows every kind 0 branch, including the resolver one.
                dialog.dismiss();
                break;
            default:
                // Download branch: session holds the option list, and which picks the link whose
                // URL is downloaded. The two strings pass through unchanged, and this branch does
                // not call dismiss.
                final Context context = (Context) this.callback;
                final String str = (String) this.adapter;
                final ArrayList<StreamOption> arrayList = (ArrayList) this.session;
                final String str2 = (String) this.config;
                AppUtils.downloadFile(context ,str ,arrayList.get(which).link ,str2);
                return;

        }

    }

    public StreamClickListener(final Object callback, final Object adapter, final Object session, final Object config, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.adapter = adapter;
        this.session = session;
        this.config = config;
    }
}
