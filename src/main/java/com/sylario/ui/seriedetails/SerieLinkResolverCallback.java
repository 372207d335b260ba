/*
 * Keeps the stream callback, response, placement and item handed in by the caller. onLinksResolved
 * either plays at once, when there is a single option, or leaves play to the picker's click. play
 * checks the activity's castSession only when a stream is chosen, so it uses whatever session is
 * current at that moment.
 */
package com.sylario.ui.seriedetails;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.media.MediaItem;
import app.util.AppUtils;
import com.sylario.R;
import java.util.ArrayList;
import media.AdPlacement;
import resolver.LinkResolver;
import responses.CommentsResponse;
import streams.StreamOption;

/**
 * The resolved qualities of a serie episode's server that needed resolving: with several, the user
 * picks one from a list; the chosen (or only) quality goes to the connected cast device, or plays
 * in the app's player.
 */
public final class SerieLinkResolverCallback implements LinkResolver.ActionHolder {

    public final SerieDetailsActivity.StreamCallback callback;
    public final CommentsResponse response;
    public final AdPlacement placement;
    public final MediaItem mediaItem;

    public SerieLinkResolverCallback(SerieDetailsActivity.StreamCallback callback, CommentsResponse response,
                                     AdPlacement placement, MediaItem mediaItem) {
        this.callback = callback;
        this.response = response;
        this.placement = placement;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> options, boolean multi) {
        SerieDetailsActivity activity = callback.activity;
        // A null or empty result shows a toast and plays nothing.
        if (options == null || options.isEmpty()) {
            Toast.makeText(activity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        if (multi) {
            CharSequence[] labels = new CharSequence[options.size()];
            for (int i = 0; i < options.size(); i++) {
                // A stream without a quality is listed by its label instead.
                labels[i] = options.get(i).quality != null ? options.get(i).quality : options.get(i).label;
            }
            new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    .setTitle(activity.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> play(options.get(which).url))
                    .show();
        } else {
            // When multi is false, the first option plays without a picker, even if the list holds
            // more than one.
            play(options.get(0).url);
        }
    }

    void play(String url) {
        SerieDetailsActivity activity = callback.activity;
        // Casting needs a session that is both present and connected. Otherwise the stream starts
        // in the app's player with the placement and response.
        if (activity.castSession != null && activity.castSession.isConnected()) {
            callback.castStream(response, url);
        } else {
            AppUtils.startStream(activity, url, placement, activity.settingsManager, response, true);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(callback.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
