package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.Episode;
import app.util.AppUtils;
import streams.StreamOption;

/**
 * The VLC button of an episode row's player chooser (ChoiceClickListener kind 0): the
 * quality the user picked (index into the resolved streams) opens in VLC, then the chooser
 * hides. kind is the creator's case number, kept as given; the owner is the row's
 * {@link QualitySelectCallback}.
 */
public final class VlcOptionListener implements View.OnClickListener {

    public final QualitySelectCallback owner;
    public final ArrayList<StreamOption> streams;
    public final int index;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public VlcOptionListener(QualitySelectCallback owner, ArrayList<StreamOption> streams, int index, Episode episode,
                            Dialog dialog, int kind) {
        this.owner = owner;
        this.streams = streams;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AdController adController = owner.parent.adController;
        AppUtils.startVlcPlayer(adController.context, streams.get(index).url, episode, adController.settingsManager);
        dialog.hide();
    }
}
