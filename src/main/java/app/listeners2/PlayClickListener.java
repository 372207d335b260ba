/*
 * Handles a play button tap for one episode. When the episode's stream flag is not 1 it shows a
 * short "not available" toast. Otherwise it passes the episode and its index to the callback's
 * stream request.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sylario.R;
import app.episodes.Episode;

public final class PlayClickListener implements android.view.View.OnClickListener {
    public final CheckoutDialog.AdStatus parentCallback;
    public final Episode episode;
    public final int index;


    public PlayClickListener(CheckoutDialog.AdStatus callback, Episode episode, int index) {
        this.parentCallback = callback;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CheckoutDialog.AdStatus cb = parentCallback;
        Episode episode = this.episode;
        // Only the exact value 1 enables streaming; 0 or any other value blocks it.
        if (episode.getEnableStream() != 1) {
            Context vc = cb.checkoutDialog.context;
            Toast.makeText(vc, vc.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
            return;
        }
        cb.onStreamRequested(episode, index);
    }
}
