package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.util.AppUtils;

/**
 * A player button of the chooser an episode row opens for one of its servers: kind 0 plays the
 * server's link in MX Player, kind 1 sends it to Web Video Caster. The chooser then hides.
 */
public final class EpisodePlayerClickListener implements View.OnClickListener {

    public final AdController.AdControllerAction row;
    public final Episode episode;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public EpisodePlayerClickListener(AdController.AdControllerAction row, Episode episode, int index, Dialog dialog, int kind) {
        this.row = row;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AdController controller = row.outer;
        String link = episode.getVideos().get(index).getLink();
        if (kind == 0) {
            AppUtils.startMxPlayer(controller.context, link, episode, controller.settingsManager);
        } else {
            AppUtils.startWebCast(controller.context, link, episode, controller.settingsManager);
        }
        dialog.hide();
    }
}
