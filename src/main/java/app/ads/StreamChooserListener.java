/*
 * Handles a pick from a list of stream links for an episode, with mode choosing how the host is
 * treated. Mode 0 casts the host to EpisodeLinkHandler and plays the chosen link at once. Any
 * other mode casts it to StreamQualityCallback and routes the link three ways: to a connected cast
 * session, to a bottom sheet of player choices when the default player mode is 1, or else straight
 * to episode playback. The clicked index i picks the link from links.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import resolver.LinkResolver;
import app.listeners.ClickActionListener;
import app.listeners.ClickDispatcher;
import app.listeners.DismissClickListener2;
import app.listeners2.CheckoutDialog;
import app.listeners2.SourceSelectClickListener;
import app.listeners2.StreamQualityCallback;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.player.ui.DialogOptionClickListener;
import streams.StreamOption;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class StreamChooserListener implements DialogInterface.OnClickListener {
    public final LinkResolver.ActionHolder host;
    public final Episode item;
    /**
     * Raw list whose elements are cast to StreamOption; the clicked index i must lie within it.
     */
    public final ArrayList links;
    /**
     * Episode position passed to playback. In the default branch's direct-play path it also
     * selects the CartEntry.
     */
    public final int index;
    /**
     * 0 selects the EpisodeLinkHandler path and every other value the StreamQualityCallback path.
     * A host of the wrong type for its mode throws ClassCastException.
     */
    public final int mode;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final LinkResolver.ActionHolder host = this.host;

        switch (mode) {
            case 0 -> {
                InterstitialAdManager2.InterstitialAdCallbacks2.EpisodeLinkHandler adListener = (InterstitialAdManager2.InterstitialAdCallbacks2.EpisodeLinkHandler) host;
                String curTitle = ((StreamOption) links.get(i)).url;
                Episode item_ = item;

                // Both the video entry and the link use the clicked index i. For example, i = 2
                // plays videos[2] with the url of links[2], while index is only passed through.
                CartEntry curLink = (CartEntry) item_.getVideos().get(i);
                adListener.host.playStream(index, item_, curLink, curTitle);
            }
            default -> {
                StreamQualityCallback streamCb = (StreamQualityCallback) host;
                final Episode item_ = item;
                final ArrayList links_ = links;
                final int index_ = index;
                // The cast session is looked up on each click, so the route follows the cast state
                // at the moment of the pick.
                CastSession castSession = CastContext.getSharedInstance()
                        .getSessionManager()
                        .getCurrentCastSession();

                // The callback's parent supplies casting, playback, settings and context for the
                // rest of this branch.
                final CheckoutDialog.AdStatus ads = streamCb.parent;
                // Send the stream to the cast device while a session is connected
                if (castSession != null && castSession.isConnected()) {
                    // Only the chosen link's url goes to the cast device; the video entries are
                    // not consulted.
                    ads.startCast(item_, castSession, ((StreamOption) links_.get(i)).url);
                } else if (ads.outer.settingsProvider.getSettings().getDefaultPlayerMode() == 1) {
                    // Let the user pick the player in a bottom dialog
                    Dialog dialog = new Dialog(ads.outer.context);
                    // The bottom-stream layout is set up on the dialog first, and its window
                    // params are then placed at the bottom and made to fill the screen.
                    WindowManager.LayoutParams wmlp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.copyAttributes(dialog, wmlp);
                    wmlp.gravity = Gravity.BOTTOM;
                    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    // Each id must exist in dialog_bottom_stream, or the setOnClickListener calls
                    // below dereference null.
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                    // VLC and MX rows both pass action code 5, web cast passes 6; every row but MX
                    // gets the clicked index `i` (MX plays the first link, as in the host's own
                    // chooser).
                    vlc.setOnClickListener(new ClickActionListener(streamCb, links_, i, item_, dialog, 5));

                    mxPlayer.setOnClickListener(new ClickDispatcher(streamCb, links_, item_, dialog, 5));

                    webCast.setOnClickListener(new DialogOptionClickListener(streamCb, links_, i, item_, dialog, 6));

                    // The built-in player row also receives index_, so it can pass the episode
                    // position on together with the clicked link.
                    easyPlayer.setOnClickListener(new SourceSelectClickListener(streamCb, item_, index_, links_, i, dialog));

                    // The params are applied after show(), once the dialog has a window to carry
                    // them.
                    dialog.show();
                    dialog.getWindow().setAttributes(wmlp);
                    // The close button is wired after the first show, with the dialog and code 14;
                    // show and setAttributes then run again.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 14));

                    dialog.show();
                    dialog.getWindow().setAttributes(wmlp);
                } else {
                    // Direct play takes the link from the clicked index i but the video entry from
                    // index. For example, i = 1 and index = 3 play the url of links[1] with
                    // videos[3].
                    String curTitle = ((StreamOption) links.get(i)).url;

                    final CartEntry curLink = (CartEntry) item.getVideos().get(index);
                    ads.playEpisode(index, item, curLink, curTitle);
                }
            }
        }
    }

    public StreamChooserListener(LinkResolver.ActionHolder streamQualityCallback, Episode item, ArrayList links, int index, int mode) {
        this.mode = mode;
        this.host = streamQualityCallback;
        this.item = item;
        this.links = links;
        this.index = index;
    }
}
