/*
 * Handles a click on one server choice in a dialog. The index-th StreamOption's url and label,
 * plus extra, go to SeasonViewHolder.playStream through the listener's outer holder, and then the
 * dialog is hidden.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;

import streams.StreamOption;
import app.media.MediaItem;

import java.util.ArrayList;

public final class ServerPickClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int extra;
    public final SeasonAdapter.SeasonViewHolder.InterstitialFooListener holder;
    public final int index;
    public final ArrayList links;
    public final MediaItem movie;

    public ServerPickClickListener(SeasonAdapter.SeasonViewHolder.InterstitialFooListener interstitialFooListener, MediaItem mediaItem, ArrayList arrayList, int i, int i2, Dialog dialog) {
        this.holder = interstitialFooListener;
        this.movie = mediaItem;
        this.links = arrayList;
        this.index = i;
        this.extra = i2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeasonAdapter.SeasonViewHolder.InterstitialFooListener interstitialFooListener = this.holder;
        // The index is fixed when the listener is built, so the links list must still hold that
        // position when the click arrives.
        SeasonAdapter.SeasonViewHolder.playStream(interstitialFooListener.outer, this.movie, ((StreamOption) this.links.get(this.index)).url, ((StreamOption) this.links.get(this.index)).label, this.extra);
        // hide() leaves the dialog undismissed, so it can be shown again later.
        this.dialog.hide();
    }
}
