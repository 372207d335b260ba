/*
 * Starts a stream for one episode when a server row in a dialog is tapped. It reads the
 * StreamOption at index from the list and passes its url, the episode, its first cart entry and
 * position to the holder's outer startStream, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.CartEntry;
import app.episodes.Episode;
import streams.StreamOption;

public final class DialogItemClickListener implements View.OnClickListener {
    public final AdController.AdControllerAction.ServerListItemHolder holder;
    public final Episode item;
    public final int position;
    /**
     * A raw list, so a non-StreamOption element only fails at the cast in onClick.
     */
    public final ArrayList list;
    public final int index;
    public final Dialog dialog;

    public DialogItemClickListener(final AdController.AdControllerAction.ServerListItemHolder holder,
                                   final Episode item,
                                   final int position,
                                   final ArrayList list,
                                   final int index,
                                   final Dialog dialog) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final var streamObj = (StreamOption) list.get(index);

        final var episodeId = streamObj.url;
        final var episode = item;

        // An episode with no cart entries throws IndexOutOfBoundsException here, so neither
        // startStream nor hide() runs.
        final var firstCart = (CartEntry)
                episode
                        .getCartEntries()
                        .get(0);

        holder.outer.startStream(position, episode, firstCart, episodeId);

        // Runs only after startStream returns normally.
        dialog.hide();
    }

}
