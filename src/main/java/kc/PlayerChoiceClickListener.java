package kc;

import android.app.Dialog;
import android.view.View;

import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners2.CheckoutDialog;
import java.util.ArrayList;
import streams.StreamOption;

/**
 * The in-app player button of a serie episode's player sheet, opened from its quality list: plays
 * the quality picked there (which) in the app's player and hides the sheet. Not the merged
 * {@link app.listeners.PlayerChoiceClickListener}, whose arguments differ.
 */
public final class PlayerChoiceClickListener implements View.OnClickListener {

    public final CheckoutDialog.AdStatus.Holder holder;
    public final Episode episode;
    public final int position;
    public final ArrayList options;
    public final int which;
    public final Dialog dialog;

    public PlayerChoiceClickListener(CheckoutDialog.AdStatus.Holder holder, Episode episode, int position,
                                     ArrayList options, int which, Dialog dialog) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.options = options;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = ((StreamOption) options.get(which)).url;
        holder.adStatus.startStream(position, episode, (CartEntry) episode.getEntries().get(0), url);
        dialog.hide();
    }
}
