package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.CartEntry;
import app.episodes.Episode;
import streams.StreamOption;

/**
 * The app's own player button of an episode row's player chooser (ChoiceClickListener kind 0):
 * the quality the user picked (index into the resolved streams) plays in the app's player with
 * the episode's link at position, as the chooser-less path does, then the chooser hides.
 */
public final class EasyPlexOptionListener implements View.OnClickListener {

    public final QualitySelectCallback owner;
    public final Episode episode;
    public final int position;
    public final ArrayList<StreamOption> streams;
    public final int index;
    public final Dialog dialog;

    public EasyPlexOptionListener(QualitySelectCallback owner, Episode episode, int position,
                                  ArrayList<StreamOption> streams, int index, Dialog dialog) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.streams = streams;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.parent.startStream(position, episode, (CartEntry) episode.getLinks().get(position), streams.get(index).url);
        dialog.hide();
    }
}
