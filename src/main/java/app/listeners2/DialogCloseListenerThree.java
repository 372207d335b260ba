/*
 * Handles a tap on an item of a quality-choice dialog, where the tapped position i indexes
 * streamList. The kind, fixed by the constructor used, picks one of two paths. Kind 0 downloads
 * the chosen stream URL through the checkout dialog. Any other kind either opens a bottom sheet of
 * player choices or plays the stream directly, depending on the player-chooser setting. Host,
 * label and itemList are stored as loose types and cast back in onClick, so each must hold what
 * its constructor put there.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import app.listeners.ActionClickListener3;
import app.listeners.DismissClickListener3;
import app.listeners.ChoiceActionClickListener;
import app.listeners.MxPlayerStreamListener;
import app.player.ui.DialogOptionClickListener;
import app.stream.DownloadScreen;
import app.stream.EasyPlexStreamClickListener;
import app.stream.StreamQualityPicker;
import com.sylario.R;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import media.AdPlacement;
import app.episodes.CartEntry;
import app.episodes.Episode;
import streams.StreamOption;
import resolver.LinkResolver;
import responses.CommentsResponse;

import java.util.ArrayList;
import java.util.List;

public final class DialogCloseListenerThree implements DialogInterface.OnClickListener {
    public final int kind;
    public final LinkResolver.ActionHolder host;
    public final Object label;
    public final ArrayList streamList;
    public final Object itemList;
    public final int index;

    /**
     * Builds the streaming variant (kind 1): label holds the media response, itemList the ad
     * placement, and index is handed on to the player.
     */
    public DialogCloseListenerThree(StreamQualityPicker host, ArrayList streamList, CommentsResponse label, AdPlacement itemList, int index) {
        this.kind = 1;
        this.host = host;
        this.streamList = streamList;
        this.label = label;
        this.itemList = itemList;
        this.index = index;
    }

    /**
     * Builds the download variant (kind 0): itemList must be a list of CartEntry objects in which
     * index is a valid position.
     */
    public DialogCloseListenerThree(CheckoutDialog.DownloadCallback host, Episode label, ArrayList streamList, List itemList, int index) {
        this.kind = 0;
        this.host = host;
        this.label = label;
        this.streamList = streamList;
        this.itemList = itemList;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = this.kind;
        Object object = this.label;
        LinkResolver.ActionHolder host2 = this.host;
        Object object2 = this.itemList;
        switch (i1) {
            case 0:
                // A quality was picked for a download
                CheckoutDialog.DownloadCallback bVar = (CheckoutDialog.DownloadCallback) host2;
                Episode episode = (Episode) object;
                List list = (List) object2;
                // The dialog position i indexes streamList directly, so the dialog items must be
                // listed in the same order as streamList.
                String d2 = ((StreamOption) this.streamList.get(i)).url;
                // The cart entry is chosen by the stored index, not by i. The tapped quality only
                // picks the URL, while the entry is fixed when the listener is built.
                CartEntry currentDownload = (CartEntry) list.get(this.index);
                bVar.checkoutDialog.startDownload(episode, d2, currentDownload);
                return;
            default:
                // A quality was picked for streaming
                StreamQualityPicker streamQualityPicker = (StreamQualityPicker) host2;
                ArrayList d = this.streamList;
                CommentsResponse response = (CommentsResponse) object;
                AdPlacement callback = (AdPlacement) object2;
                int e2 = this.index;
                View inflate2;
                var settingsCallback = streamQualityPicker.observer;
                // A chooser value of 1 shows the player-choice sheet; any other value skips the
                // sheet and plays at once.
                int playerChooser = settingsCallback.holder.screen.settingsManager.getSettings().getPlayerChooser();
                DownloadScreen.EpisodeHolder holder = settingsCallback.holder;

                if (playerChooser == 1) {
                    Dialog dialog2 = new Dialog(holder.screen.context);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            DialogFactory.prepareWindow(dialog2, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.copyWindowAttributes(dialog2, layoutParams);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // and is anchored to the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    inflate2 = dialog2.findViewById(R.id.vlc);
                    View mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    View easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                    View webCastPlayer = dialog2.findViewById(R.id.webCast);
                    // Each player option gets the stream list, the tapped position i, the response
                    // and this dialog, so whichever player is chosen opens the same stream.
                    inflate2.setOnClickListener(new DialogOptionClickListener(streamQualityPicker, d, i, response, dialog2, 8));

                    mxPlayer.setOnClickListener(new ChoiceActionClickListener(streamQualityPicker, d, i, response, dialog2, 13));

                    webCastPlayer.setOnClickListener(new MxPlayerStreamListener(streamQualityPicker, d, i, response, dialog2, 15));

                    // Only the EasyPlex option also receives the ad placement and the stored
                    // index.
                    easyplexPlayer.setOnClickListener(new EasyPlexStreamClickListener(streamQualityPicker, response, callback, e2, d, i, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog2, 16));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);

                } else {
                    // Without the chooser, the tapped quality's URL is played straight through the
                    // episode holder, together with the response, placement and index.
                    DownloadScreen.EpisodeHolder.playEpisode(holder, response, callback, e2, ((StreamOption) d.get(i)).url);
                }
        }
    }
}
