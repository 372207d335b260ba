/*
 * Routes a click to one of five actions chosen by the integer action code, casting the untyped
 * holder, data, item and extra fields to the types that code expects. The six-argument constructor
 * accepts any code with its objects, while the checkout constructor always sets code 3. Codes 0
 * and 1 open a link string for a media item using the context and settings of a season row or a
 * cast session listener. Code 2 plays the first link of a list as a stream, and code 3 shows the
 * checkout dialog again for an episode. Each branch then hides or dismisses the dialog it was
 * given.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import cast.CastManager;
import app.listeners2.CheckoutDialog;
import app.episodes.CartEntry;
import app.episodes.Episode;
import links.Link;
import app.media.MediaItem;
import streams.StreamOption;
import seasons.Season;
import app.stream.DownloadScreen;
import app.stream.StreamQualityListener;
import app.streams.StreamInfo;
import app.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Selects the onClick branch. If holder, data, item or extra has the wrong type for the chosen
   * code, a ClassCastException is thrown on click.
   */
  public final int action;
    public final Object holder;
    public final Object data;
    public final Object item;
    public final Object extra;

    public final Dialog dialog;




    /**
     * Parameter order differs from field order: mediaItem goes to item, listItem to holder, key to
     * data and onlineKey to extra, so callers must pass objects by that mapping.
     */
    public ActionClickListener(int action, Dialog dialog, Object mediaItem, Object listItem, Object key, Object onlineKey) {
        this.action = action;
        this.holder = listItem;
        this.data = key;
        this.item = mediaItem;
        this.extra = onlineKey;
        this.dialog = dialog;
    }
    public ActionClickListener(CheckoutDialog checkoutDialog, Episode episode, String title, CartEntry cartEntry, Dialog dialog) {
        this.action = 3;
        this.holder = checkoutDialog;
        this.item = episode;
        this.data = title;
        this.extra = cartEntry;
        this.dialog = dialog;
    }



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                AppUtils.handleLink(((SeasonAdapter.SeasonViewHolder) this.holder).controller.context, (String) this.data, (MediaItem) this.item, ((SeasonAdapter.SeasonViewHolder) this.holder).controller.settingsManager);
                // Codes 0, 1, 2 and the default hide the dialog, which keeps it for reuse; code 3
                // dismisses it instead.
                this.dialog.hide();

                break;
            case 1:
                AppUtils.handleLink(((CastManager.CastSessionListener) this.holder).manager.context, (String) this.data, (MediaItem) this.item, ((CastManager.CastSessionListener) this.holder).manager.settingsManager);
                this.dialog.hide();

                break;
            case 2:
                CastManager.CastSessionListener sessionListener = ((CastManager.CastSessionListener.LinksCallback) this.holder).listener;
                // Only the first Link of the list in data is used, so an empty list throws
                // IndexOutOfBoundsException here.
                AppUtils.handleStreamLink(sessionListener.manager.context,((Link) ((ArrayList) data).get(0)).url, (MediaItem) this.item, (StreamInfo) this.extra);
                this.dialog.hide();

                break;
            case 3:
                ((CheckoutDialog)this.holder).show((Episode) this.item, (String) this.data, (CartEntry) this.extra);
                this.dialog.dismiss();
                break;
            // Any action other than 0–3 lands here and needs a StreamQualityListener holder,
            // CommentsResponse data, AdPlacement item and a non-empty link list in extra.
            default:
                DownloadScreen.EpisodeHolder.startEpisodePlayer(((StreamQualityListener) this.holder).host.flow, (responses.CommentsResponse) this.data, (media.AdPlacement) this.item, 0, ((Link) ((ArrayList) this.extra).get(0)).url);
                this.dialog.hide();
                break;








        }

    }

}
