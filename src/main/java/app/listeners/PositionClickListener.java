package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.episodes.CartEntry;
import app.episodes.Episode;
import app.util.AppUtils;
import responses.CommentsResponse;

/**
 * The VLC row of the player-choice sheet that follows a server pick on the series screen (kind
 * 4): opens the picked video of the response's first episode in VLC and hides the sheet.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final SerieDetailsActivity.StreamCallback callback;
    public final CommentsResponse response;
    public final Dialog dialog;

    public PositionClickListener(int position, int kind, SerieDetailsActivity.StreamCallback callback,
                                 CommentsResponse response, Dialog dialog) {
        this.position = position;
        this.kind = kind;
        this.callback = callback;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The server list showed the first episode's videos, so position indexes them.
        Episode episode = (Episode) response.getEpisodes().get(0);
        CartEntry video = episode.getVideos().get(position);
        SerieDetailsActivity activity = callback.activity;
        AppUtils.openInVlc(activity, video.getLink(), episode, activity.settingsManager);
        dialog.hide();
    }
}
