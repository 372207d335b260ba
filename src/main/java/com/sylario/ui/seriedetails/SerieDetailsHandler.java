package com.sylario.ui.seriedetails;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;

import app.listeners.ClickActionListener;
import app.listeners.DialogClickListener;
import app.listeners.ItemChoiceClickListener;
import app.util.AppUtils;
import resolver.LinkResolver;
import responses.CommentsResponse;
import streams.StreamOption;

/**
 * The resolved streams of a serie's episode response, on the serie screen: with several, the
 * user picks a quality first. With the player chooser on (player mode 1) the user then picks a
 * player: VLC, MX Player or web cast open every episode of the response with the chosen stream
 * (ItemChoiceClickListener kind 9, DialogClickListener kind 6, ClickActionListener kind 6), the
 * app's player plays the first one; with it off the app's player plays it straight away. The
 * screen is reached through {@link #callback} and {@link #detailsCallback}.
 */
public final class SerieDetailsHandler implements LinkResolver.ActionHolder {

    public final SerieDetailsActivity.StreamCallback callback;
    public final SerieDetailsActivity.SerieDetailsCallback detailsCallback;
    public final CommentsResponse<?> response;

    public SerieDetailsHandler(SerieDetailsActivity activity, CommentsResponse<?> response) {
        this.callback = new SerieDetailsActivity.StreamCallback(activity);
        this.detailsCallback = new SerieDetailsActivity.SerieDetailsCallback(activity);
        this.response = response;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        SerieDetailsActivity activity = callback.activity;
        if (streams == null || streams.isEmpty()) {
            Toast.makeText(activity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        if (multiple) {
            CharSequence[] labels = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                labels[i] = streams.get(i).quality != null ? streams.get(i).quality : streams.get(i).label;
            }
            new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    .setTitle(activity.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (d, which) -> choosePlayer(streams, which))
                    .show();
        } else {
            choosePlayer(streams, 0);
        }
    }

    /** Offers the players for the stream at which, or plays it in the app's player. */
    void choosePlayer(ArrayList<StreamOption> streams, int which) {
        SerieDetailsActivity activity = callback.activity;
        if (activity.settingsManager.getSettings().getPlayerMode() != 1) {
            playInApp(streams.get(which).url);
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.findViewById(R.id.vlc).setOnClickListener(
                new ItemChoiceClickListener(this, response, streams, which, dialog));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(
                new DialogClickListener(this, response, streams, which, dialog));
        dialog.findViewById(R.id.webCast).setOnClickListener(
                new ClickActionListener(this, response, streams, which, dialog, 6));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            playInApp(streams.get(which).url);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Plays url, a stream of the response's first episode, in the app's player. */
    void playInApp(String url) {
        SerieDetailsActivity activity = callback.activity;
        AppUtils.playEpisodeStream(activity, url, response.getEpisodes().get(0), activity.settingsProvider);
    }

    @Override
    public void onError() {
        Toast.makeText(callback.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
