/*
 * Click handler for a stream choice: it plays the given stream link for a movie through
 * AppUtils.playStreamLink and then hides the dialog that offered it. The int flag fixed at
 * construction decides which view holder type supplies the context, so one class serves two
 * screens.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cast.CastManager.CastSessionListener;
import app.media.Movie;
import app.links.StreamLink;
import app.util.AppUtils;

public final class HideDialogClickListener implements View.OnClickListener {
    /**
     * Selects the holder cast in onClick: 0 means a SeasonAdapter.SeasonViewHolder, any other
     * value a CastSessionListener.
     */
    public final int holderUrl;
    public final RecyclerView.ViewHolder language;
    public final String streams;
    public final Movie castSession;
    public final StreamLink director;
    public final Dialog runtime;

    public HideDialogClickListener(RecyclerView.ViewHolder language, String streams, Movie castSession, StreamLink director, Dialog runtime, int holderUrl) {
        this.holderUrl = holderUrl;
        this.language = language;
        this.streams = streams;
        this.castSession = castSession;
        this.director = director;
        this.runtime = runtime;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.holderUrl;
        Dialog dialog = this.runtime;
        StreamLink streamLink = this.director;
        Movie movie = this.castSession;
        String url = this.streams;
        RecyclerView.ViewHolder viewHolder = this.language;
        // The holder must match the flag; a holder of the other type fails with ClassCastException
        // before anything plays.
        switch (type) {
            case 0:
                AppUtils.playStreamLink(((SeasonAdapter.SeasonViewHolder) viewHolder).outer.context, url, movie, streamLink);
                // The dialog is hidden only after the play call returns, and hide() keeps the
                // Dialog object rather than dismissing it.
                dialog.hide();
                return;
            default:
                AppUtils.playStreamLink(((CastSessionListener) viewHolder).outer.context, url, movie, streamLink);
                dialog.hide();
                return;
        }
    }
}
