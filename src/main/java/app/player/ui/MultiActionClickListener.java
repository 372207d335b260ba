/*
 * Dialog item handler shared by four stream and episode pickers: the action number fixed at
 * construction chooses how the untyped host, list and streams fields are cast, and the tapped item
 * position indexes into the list of links or episodes. Actions 0 and 2 first try a connected cast
 * session, then open a bottom player chooser when the player selection setting is 1, and otherwise
 * play at once. Action 1 plays the chosen link and logs its URL. Any other action checks the
 * chosen episode's flags and either opens it externally, resolves its link, plays it, or shows a
 * no-stream message.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.ResolverKeyHelpers;
import android.support.v4.media.session.KeyCheckHelpers;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.DialogAndPageHelpers;
import androidx.fragment.app.CastSessions;
import androidx.lifecycle.OutlinedHelpers;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import cast.CastManager;
import cast.CastManager.CastSessionListener;
import cast.CastManager.CastSessionListener.Target;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import links.Link;
import app.media.Movie;
import app.links.StreamLink;
import streams.CastStartListener;
import episodelist.EpisodeListFragment;
import app.listeners.ChoiceActionClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.ItemActionClickListener;
import app.listeners.MxPlayerStreamListener;
import app.listeners2.CheckoutDialog;
import logging.Analytics;
import resolver.LinkResolver;
import settings.SettingsProvider;
import util.AppConfig;
import util.Navigator;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the stream picker with a StreamSelectCallback, 1 uses a
     * CastStartListener, 2 a cast Target, and anything else the episode picker with a
     * CheckoutDialog.
     */
    public final int action;
    /**
     * Host, list and streams are stored untyped; their real types depend on action, and a mismatch
     * fails with ClassCastException only when the item is tapped.
     */
    public final Object host;
    public final Object list;
    public final Object streams;

    public MultiActionClickListener(int action, Object host, Object list, Object streams) {
        this.action = action;
        this.host = host;
        this.list = list;
        this.streams = streams;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int index) {
        // index is the position of the tapped dialog item and is used unchecked as a list index,
        // so the lists must line up with the items shown.
        switch (this.action) {
            case 0:
                StreamSelectCallback streamSelectCallback = (StreamSelectCallback) this.host;
                MovieItem movieItem = (MovieItem) this.list;
                ArrayList arrayList = (ArrayList) this.streams;
                CastContext sharedInstance = CastContext.getSharedInstance();
                // requireNonNull makes a missing shared CastContext fail here with a
                // NullPointerException.
                Objects.requireNonNull(sharedInstance);
                CastSession currentCastSession = sharedInstance.getSessionManager().getCurrentCastSession();
                AppnextHolder.AppnextAds appnextAds = streamSelectCallback.host;
                // A connected cast session takes precedence: the chosen link's URL goes to the
                // cast receiver and no local player or chooser opens.
                if (currentCastSession != null && currentCastSession.isConnected()) {
                    AppnextHolder.AppnextAds.startCast(appnextAds, movieItem, currentCastSession, ((Link) arrayList.get(index)).url);
                    return;
                } else if (appnextAds.outer.settingsManager.getSettings().getPlayerSelection() == 1) {
                    Dialog dialog = new Dialog(appnextAds.outer.context);
                    WindowManager.LayoutParams params = OutlinedHelpers.newParamsWithBackground(0, ViewFactory.setupDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogUtils.copyWindowAttributes(dialog, params);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // and is anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each row's listener captures the same callback, link list, chosen index,
                    // movie item and dialog, so whichever player row is tapped acts on the link
                    // picked here.
                    linearLayout.setOnClickListener(new MxPlayerStreamListener(streamSelectCallback, arrayList, index, movieItem, dialog, 6));
                    linearLayout2.setOnClickListener(new DialogItemClickListener(streamSelectCallback, arrayList, index, movieItem, dialog, 5));
                    linearLayout4.setOnClickListener(new ActionClickListener2(index, 3, dialog, movieItem, streamSelectCallback, arrayList));
                    linearLayout3.setOnClickListener(new ItemActionClickListener(index, 5, dialog, movieItem, streamSelectCallback, arrayList));
                    // Window attributes are set after show() so they land on the window now on
                    // screen; the close button is wired afterwards and the show and setAttributes
                    // pair is repeated with the same params.
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    return;
                } else {
                    // No cast session and no per-link choice: the chosen link plays at once
                    // through playStream, with 0 as its first argument.
                    appnextAds.playStream(0, movieItem, ((Link) arrayList.get(index)).url);
                    return;
                }
            case 1:
                CastStartListener castStartListener = (CastStartListener) this.host;
                StreamLink streamLink = (StreamLink) this.list;
                ArrayList linkList = (ArrayList) this.streams;
                // The same item is read twice: once to play and once for the URL logged to
                // Analytics with an empty argument array, so logging happens after playLink
                // returns.
                String url = ((Link) linkList.get(index)).url;
                EpisodeListFragment.EpisodeAdapter.playLink(castStartListener.holder, streamLink, url);
                String loggedUrl = ((Link) linkList.get(index)).url;
                Object[] args = new Object[0];
                Analytics.instance.log(loggedUrl, args);
                return;
            case 2:
                Target target = (Target) this.host;
                Movie movie = (Movie) this.list;
                ArrayList arrayList2 = (ArrayList) this.streams;
                CastSessionListener castSessionListener = target.holder;
                // Unlike action 0, the session comes from CastSessions.current with the manager's
                // context; a null or disconnected session falls through to the local paths.
                Session session = CastSessions.current(castSessionListener.outer.context);
                if (session != null && session.isConnected()) {
                    castSessionListener.startCast(movie, ((Link) arrayList2.get(index)).url);
                    return;
                }
                CastManager castManager = castSessionListener.outer;
                // Same bottom chooser as action 0, built from the CastManager's settings and
                // context.
                if (castManager.settingsManager.getSettings().getPlayerSelection() == 1) {
                    Dialog dialog2 = new Dialog(castManager.context);
                    WindowManager.LayoutParams params2 = OutlinedHelpers.newParamsWithBackground(0, ViewFactory.setupDialog(dialog2, 1, R.layout.dialog_bottom_stream, false));
                    DialogUtils.copyWindowAttributes(dialog2, params2);
                    params2.gravity = 80;
                    params2.width = -1;
                    params2.height = -1;
                    LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout7 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout8 = (LinearLayout) dialog2.findViewById(R.id.webCast);
                    linearLayout5.setOnClickListener(new ChoiceActionClickListener(target, arrayList2, index, movie, dialog2, 8));
                    linearLayout6.setOnClickListener(new MxPlayerStreamListener(target, arrayList2, index, movie, dialog2, 9));
                    linearLayout8.setOnClickListener(new DialogItemClickListener(target, arrayList2, index, movie, dialog2, 6));
                    linearLayout7.setOnClickListener(new ActionClickListener2(target, movie, arrayList2, index, dialog2, 4));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(params2);
                    // Here the close button and the final show are handed to
                    // DialogAndPageHelpers.showWithCloseButton along with the same params, in
                    // place of the explicit wiring used in action 0.
                    DialogAndPageHelpers.showWithCloseButton(dialog2, 14, dialog2.findViewById(R.id.bt_close), params2);
                    return;
                }
                // Direct local playback also passes the movie's poster path along with the chosen
                // URL.
                castSessionListener.playStream(movie, ((Link) arrayList2.get(index)).url, movie.getPosterPath());
                return;
            default:
                CheckoutDialog checkoutDialog = (CheckoutDialog) this.host;
                List list = (List) this.list;
                Season season = (Season) this.streams;
                // Episode flags are only compared with 1; any other value counts as off, so a
                // streamDisabled of 0 or 2 both allow playback.
                int streamDisabled = ((Episode) list.get(index)).getStreamDisabled();
                Context context = checkoutDialog.context;
                if (streamDisabled != 1) {
                    SettingsProvider settingsProvider = checkoutDialog.settingsProvider;
                    // Both streaming modes follow the same order, external open, then resolvable,
                    // then direct, and differ only in the resolve callback class and in
                    // playEpisode versus launchEpisode. Example: streamDisabled 0, streaming mode
                    // 1, openExternally 0, resolvable 1 resolves the link and answers through
                    // ResolveCallback.
                    if (settingsProvider.getSettings().getStreamingMode() == 1) {
                        if (((Episode) list.get(index)).getOpenExternally() == 1) {
                            // An externally opened episode is handed to the system as an
                            // ACTION_VIEW intent for its link URI; no in-app player or resolver is
                            // involved.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Episode) list.get(index)).getLink())));
                            return;
                        } else if (((Episode) list.get(index)).getResolvable() == 1) {
                            // Each tap creates a new resolver that replaces any earlier one held
                            // by the checkout dialog.
                            checkoutDialog.linkResolver = new LinkResolver(context);
                            // resolverToken and baseConfig are static, so they are set on the
                            // class before resolve and apply to every LinkResolver; the token is
                            // set only when the settings hold one and the key check passes.
                            if (settingsProvider.getSettings().getResolverToken() != null && !KeyCheckHelpers.lacksKey(settingsProvider)) {
                                LinkResolver.resolverToken = ResolverKeyHelpers.resolverKey(settingsProvider, checkoutDialog.linkResolver);
                            }
                            LinkResolver.baseConfig = AppConfig.resolverConfig;
                            LinkResolver linkResolver = checkoutDialog.linkResolver;
                            // The callback is attached before resolve() so the result, together
                            // with season, list and index, reaches the checkout dialog.
                            linkResolver.callback = new CheckoutDialog.ResolveCallback(checkoutDialog, season, list, index);
                            linkResolver.resolve(((Episode) list.get(index)).getLink());
                            return;
                        } else {
                            checkoutDialog.playEpisode(season, ((Episode) list.get(index)).getLink(), (Episode) list.get(index));
                            return;
                        }
                    } else if (((Episode) list.get(index)).getOpenExternally() == 1) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Episode) list.get(index)).getLink())));
                        return;
                    } else if (((Episode) list.get(index)).getResolvable() == 1) {
                        checkoutDialog.linkResolver = new LinkResolver(context);
                        if (settingsProvider.getSettings().getResolverToken() != null && !KeyCheckHelpers.lacksKey(settingsProvider)) {
                            LinkResolver.resolverToken = ResolverKeyHelpers.resolverKey(settingsProvider, checkoutDialog.linkResolver);
                        }
                        LinkResolver.baseConfig = AppConfig.resolverConfig;
                        LinkResolver linkResolver2 = checkoutDialog.linkResolver;
                        linkResolver2.callback = new CheckoutDialog.ResolveCallback2(checkoutDialog, season, list, index);
                        linkResolver2.resolve(((Episode) list.get(index)).getLink());
                        return;
                    } else {
                        checkoutDialog.launchEpisode(season, ((Episode) list.get(index)).getLink(), (Episode) list.get(index));
                        return;
                    }
                }
                // Reached only when streamDisabled is 1: a message is shown and nothing plays.
                Navigator.showMessage(context, context.getString(R.string.about_no_stream_download));
                return;
        }
    }
}
