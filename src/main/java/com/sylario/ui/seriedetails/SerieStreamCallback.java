/*
 * Keeps the activity's stream callback and the episode placement to play. Every play path ends in
 * AppUtils.playSerieEpisode with the activity's settingsProvider. A null or empty result goes to
 * onError, so it shows the same toast as a resolver failure.
 */
package com.sylario.ui.seriedetails;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;

import app.util.AppUtils;
import media.AdPlacement;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * The resolver's answer for a serie's episode on the serie details screen: one stream plays at
 * once; several are offered in a quality picker first.
 */
public final class SerieStreamCallback implements LinkResolver.ActionHolder {

    public final SerieDetailsActivity.StreamCallback callback;
    public final AdPlacement episode;

    public SerieStreamCallback(SerieDetailsActivity.StreamCallback callback, AdPlacement episode) {
        this.callback = callback;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<StreamOption> streams, boolean multiple) {
        SerieDetailsActivity activity = callback.activity;
        if (streams == null || streams.isEmpty()) {
            onError();
            return;
        }
        // When multiple is false, the first stream plays at once, even if more are listed.
        if (!multiple) {
            AppUtils.playSerieEpisode(activity, streams.get(0).url, episode, activity.settingsProvider);
            return;
        }
        CharSequence[] names = new CharSequence[streams.size()];
        for (int i = 0; i < streams.size(); i++) {
            // Entries are listed by name, and the tapped index selects the stream at that same
            // position.
            names[i] = streams.get(i).name;
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                .setTitle(activity.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(names, (dialog, which) -> AppUtils.playSerieEpisode(activity, streams.get(which).url, episode, activity.settingsProvider))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(callback.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
