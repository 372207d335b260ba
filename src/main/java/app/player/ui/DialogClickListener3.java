/*
 * Handles a tap on one link choice in a dialog, starts that link through AppUtils and hides the
 * dialog. The mode picks the owner and item types. Mode 0 expects a season row and a media item,
 * mode 1 a checkout dialog row and an episode, and anything else a series stream listener and a
 * response. It matches DialogActionClickListener in shape and differs only in which AppUtils start
 * method each branch calls.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners2.CheckoutDialog;
import settings.SettingsProvider;
import app.stream.DownloadScreen.EpisodeHolder;
import app.stream.DownloadScreen.EpisodeHolder.SeriesStreamListener;
import app.util.AppUtils;

import app.episodes.CartEntry;
import app.episodes.Episode;

import app.media.MediaItem;

import responses.CommentsResponse;

import app.links.StreamLink;

public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * Fixed at construction, so every click on this listener takes the same branch.
     */
    public final int mode;

    public final Object owner;

    public final Object item;

    /**
     * Index into the chosen item's links or entries. An out-of-range value throws
     * IndexOutOfBoundsException on click.
     */
    public final int position;

    public final Dialog dialog;

    public DialogClickListener3(Object obj, Object obj2, int i, Dialog dialog, int i2) {
        this.mode = i2;
        this.owner = obj;
        this.item = obj2;
        this.position = i;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder) this.owner;
                MediaItem mediaItem = (MediaItem) this.item;
                Context context = seasonViewHolder.adapter.context;
                // The URL of the position-th stream link goes to AppUtils.startMediaLink, together
                // with the item and the season adapter's settings.
                String link = ((StreamLink) mediaItem.getLinks().get(this.position)).getUrl();
                SettingsProvider settingsProvider = seasonViewHolder.adapter.settingsProvider;
                StreamLink streamLink = (StreamLink) mediaItem.getLinks().get(this.position);
                AppUtils.startMediaLink(context, link, mediaItem, settingsProvider);
                // The dialog is hidden only after the start call returns. If that call throws, the
                // dialog stays open.
                this.dialog.hide();
                return;
            case 1:
                CheckoutDialog.ItemHolder itemHolder = (CheckoutDialog.ItemHolder) this.owner;
                Episode episode = (Episode) this.item;
                CheckoutDialog checkoutDialog = itemHolder.checkoutDialog;
                // Mode 1 plays the position-th entry of the episode through
                // AppUtils.startEpisodeLink, using the checkout dialog's settings and context.
                AppUtils.startEpisodeLink(checkoutDialog.settingsProvider, ((CartEntry) episode.getEntries().get(this.position)).getUrl(), episode, checkoutDialog.context);
                this.dialog.hide();
                return;
            default:
                SeriesStreamListener seriesStreamListener = (SeriesStreamListener) this.owner;
                CommentsResponse commentsResponse = (CommentsResponse) this.item;
                EpisodeHolder episodeHolder = seriesStreamListener.holder;
                // The episode is the first element of the response data, read twice. An empty data
                // list throws before anything starts, and AppUtils.startEpisodeLinkInternal
                // receives the position-th entry's URL.
                AppUtils.startEpisodeLinkInternal(episodeHolder.screen.settingsProvider, ((CartEntry) ((Episode) commentsResponse.getData().get(0)).getEntries().get(this.position)).getUrl(), (Episode) commentsResponse.getData().get(0), episodeHolder.screen.context);
                this.dialog.hide();
                return;
        }
    }
}
