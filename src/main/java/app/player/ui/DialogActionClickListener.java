/*
 * Handles a tap on one link choice in a dialog. It starts that link through AppUtils, then hides
 * the dialog. The mode given at construction decides how owner and item are cast. Mode 0 expects a
 * season row and a media item, mode 1 a checkout dialog row and an episode, and any other value a
 * series stream listener and a response. The position picks which link or entry of the item is
 * played.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners2.CheckoutDialog;
import app.stream.DownloadScreen.EpisodeHolder;
import app.stream.DownloadScreen.EpisodeHolder.SeriesStreamListener;
import app.util.AppUtils;

import app.episodes.CartEntry;
import app.episodes.Episode;

import app.media.MediaItem;

import responses.CommentsResponse;

import app.links.StreamLink;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0 and 1 takes the default branch.
     */
    public final int mode;

    /**
     * Owner and item are untyped so that one class can serve all three modes. A pair that does not
     * match the mode fails with ClassCastException on click, not at construction.
     */
    public final Object owner;

    public final Object item;

    /**
     * Index into the item's link or entry list. It must be below that list's size when the click
     * happens.
     */
    public final int position;

    public final Dialog dialog;

    public DialogActionClickListener(Object obj, Object obj2, int i, Dialog dialog, int i2) {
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
                // Mode 0 takes the URL of the position-th stream link and passes it to
                // AppUtils.startMediaLinkExternal with the adapter's context and settings.
                String link = ((StreamLink) mediaItem.getLinks().get(this.position)).getUrl();
                AppUtils.startMediaLinkExternal(context, mediaItem, seasonViewHolder.adapter.settingsProvider, link);
                this.dialog.hide();
                return;
            case 1:
                CheckoutDialog.ItemHolder itemHolder = (CheckoutDialog.ItemHolder) this.owner;
                Episode episode = (Episode) this.item;
                CheckoutDialog checkoutDialog = itemHolder.checkoutDialog;
                // Mode 1 reads the URL of the position-th entry of the episode and passes it to
                // AppUtils.startEpisodeLinkExternal with the checkout dialog's settings and
                // context.
                AppUtils.startEpisodeLinkExternal(checkoutDialog.settingsProvider, ((CartEntry) episode.getEntries().get(this.position)).getUrl(), episode, checkoutDialog.context);
                this.dialog.hide();
                return;
            default:
                SeriesStreamListener seriesStreamListener = (SeriesStreamListener) this.owner;
                CommentsResponse commentsResponse = (CommentsResponse) this.item;
                EpisodeHolder episodeHolder = seriesStreamListener.holder;
                // The default mode treats the first element of the response data as the episode,
                // so the data list must not be empty. The position-th entry of that episode
                // supplies the URL.
                AppUtils.startEpisodeLink(episodeHolder.screen.settingsProvider, ((CartEntry) ((Episode) commentsResponse.getData().get(0)).getEntries().get(this.position)).getUrl(), (Episode) commentsResponse.getData().get(0), episodeHolder.screen.context);
                this.dialog.hide();
                return;
        }
    }
}
