/*
 * Receives the stream options LinkResolver produces for an anime and starts playback. When several
 * options come back, a dialog lists their labels and the choice goes to
 * AnimeStreamChooserListener. With a single option, the first URL opens straight away through
 * AnimeDetailsActivity.openStream. Errors surface as a short toast on the host activity.
 */
package com.sylario.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import responses.CommentsResponse;

import streams.StreamOption;

import app.listeners.AnimeStreamChooserListener;

import com.sylario.R;

import java.util.ArrayList;

import logging.Analytics;

import resolver.LinkResolver;

/**
 * Same flow as the dialog variant, but openStream and the chooser listener receive the host's
 * placement and item rather than stored values.
 */
public final class AnimeQualityCallback implements LinkResolver.ActionHolder {
    public final AnimeDetailsActivity.StreamsCallback detailsActivityHost;
    public final CommentsResponse downloadHelper;

    @Override
    public void onLinksResolved(ArrayList<StreamOption> op, boolean multi) {
        // The multi flag alone picks the branch; the single-option path reads op.get(0) unchecked,
        // so it needs a non-null list with at least one entry.
        if(multi) {
            if(op != null) {
                // Labels keep the list order, so dialog position i maps to op.get(i); three
                // options give items 0 to 2.
                CharSequence[] charSequences = new CharSequence[op.size()];
                for(int i = 0; i < op.size(); i++)
                   charSequences[i] = (op.get(i).label);
                AlertDialog.Builder builder = new AlertDialog.Builder(detailsActivityHost.activity,R.style.MyAlertDialogTheme);
                builder.setTitle(detailsActivityHost.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Placement and item are read from the host when the dialog is built, not when the
                // user picks.
                builder.setItems(charSequences, new AnimeStreamChooserListener(this,op, detailsActivityHost.placement,downloadHelper, detailsActivityHost.item));
                builder.show();

            }
            else
                Toast.makeText(detailsActivityHost.activity,"NULL",Toast.LENGTH_SHORT).show();

        } else {
                AnimeDetailsActivity activity = detailsActivityHost.activity;
                String url = op.get(0).url;
                AnimeDetailsActivity.openStream(activity, url, detailsActivityHost.placement,downloadHelper, detailsActivityHost.item);
            Analytics.logger.info("URL IS :%s", op.get(0).url);
        }

    }

    @Override
    public void onError() {
            Toast.makeText(detailsActivityHost.activity,
                    "Error",
                    Toast.LENGTH_SHORT).show();
    }

    public AnimeQualityCallback (AnimeDetailsActivity.StreamsCallback detailsActivityHost, CommentsResponse downloadHelper) {
        this.detailsActivityHost = detailsActivityHost;
        this.downloadHelper = downloadHelper;
    }
}
