package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.media.Movie;
import app.util.AppUtils;
import cast.CastManager;
import streams.StreamOption;

/**
 * A row of the player-chooser sheet a cast row's resolved streams open (kind 4: the MX Player
 * row): stream {@code position} of the list goes to MX Player, then the sheet is hidden. Not the
 * quality-dialog listener {@link app.player.ui.StreamChoiceClickListener}, whose arguments differ.
 */
public final class StreamChoiceClickListener implements View.OnClickListener {

    public final CastManager.CastSessionListener.CastResolveCallback callback;
    public final ArrayList<StreamOption> streams;
    public final int position;
    public final Movie movie;
    public final Dialog dialog;
    public final int kind;

    public StreamChoiceClickListener(CastManager.CastSessionListener.CastResolveCallback callback,
            ArrayList<StreamOption> streams, int position, Movie movie, Dialog dialog, int kind) {
        this.callback = callback;
        this.streams = streams;
        this.position = position;
        this.movie = movie;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CastManager manager = callback.listener.manager;
        AppUtils.startMxPlayer(manager.context, streams.get(position).url, movie, manager.settingsProvider);
        dialog.hide();
    }
}
