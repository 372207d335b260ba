package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.episodes.Episode;
import app.util.AppUtils;
import responses.CommentsResponse;

/**
 * MX Player row of the player sheet opened after a server of an episode was picked: plays that
 * server's link in MX Player. kind picks how owner and payload are read.
 */
public final class ServerClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public ServerClickListener(Object owner, Object payload, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The series details screen: position indexes the videos of the response's first
            // episode, in the order the server dialog listed them.
            case 2: {
                SerieDetailsActivity.StreamCallback callback = (SerieDetailsActivity.StreamCallback) this.owner;
                CommentsResponse response = (CommentsResponse) this.payload;
                Episode episode = (Episode) response.getEpisodes().get(0);
                SerieDetailsActivity activity = callback.activity;
                AppUtils.startMxPlayer(
                        activity,
                        episode.getVideos().get(this.position).getLink(),
                        episode,
                        activity.settingsManager);
                this.dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
