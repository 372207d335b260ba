/*
 * Handles resolved links like AnimeQualityCallback, except that the ad placement and media item
 * are fixed at construction and passed from the stored fields. A multi result shows a quality
 * dialog of option labels handled by AnimeStreamDialogListener. A single result plays the first
 * URL through openStream. onError shows a toast on the host activity.
 */
package com.sylario.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import media.AdPlacement;
import app.media.MediaItem;

import responses.CommentsResponse;

import streams.StreamOption;

import choosers.AnimeStreamDialogListener;

import com.sylario.R;

import java.util.ArrayList;

import logging.Analytics;

import resolver.LinkResolver;

public final class AnimeQualityCallbackWithDialog implements LinkResolver.ActionHolder {
    public final AnimeDetailsActivity.StreamsCallback detailsActivityHost;
    /** The same host, under the names the player choice listeners read it. */
    public final AnimeDetailsActivity.StreamsCallback callback;
    public final AnimeDetailsActivity.StreamsCallback parent;
    /**
     * Ad placement given to both the dialog listener and openStream.
     */
    public final AdPlacement dialogCallbacks;
    public final CommentsResponse downloadHelper;
    /**
     * Media item for the stream, passed unchanged to whichever path opens it.
     */
    public final MediaItem linkLoader;

    @Override
    public void onLinksResolved(ArrayList<StreamOption> op, boolean multi) {
        // Only multi decides the branch; with multi false, op must be non-null and non-empty,
        // since op.get(0) is read without a check.
        if(multi) {
            if(op != null) {
                // Names follow list order, so row i corresponds to op.get(i) in the list handed to
                // the listener.
                CharSequence[] names = new CharSequence[op.size()];
                for(int i = 0; i < op.size(); i++)
                    names[i] = (op.get(i).label);
                AlertDialog.Builder builder = new AlertDialog.Builder(detailsActivityHost.activity,R.style.MyAlertDialogTheme);
                builder.setTitle(detailsActivityHost.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);

                AdPlacement adPlacement = dialogCallbacks;
                CommentsResponse commentsResponse = downloadHelper;
                MediaItem mediaItem = linkLoader;
                builder.setItems(names, new AnimeStreamDialogListener(this,op,adPlacement,commentsResponse,mediaItem));

                builder.show();
            }
            else
                Toast.makeText(detailsActivityHost.activity,"NULL",Toast.LENGTH_SHORT).show();

        } else {
            AnimeDetailsActivity activity = detailsActivityHost.activity;
            String url = op.get(0).url;
            MediaItem mediaItem = linkLoader;
            AnimeDetailsActivity.openStream(activity, url, dialogCallbacks, downloadHelper, mediaItem);
            Analytics.logger.info("URL IS :%s", op.get(0).url);
        }

    }



    @Override
    public void onError() {
        Toast.makeText(detailsActivityHost.activity,
                "Error",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * All three host fields receive the same object.
     */
    public AnimeQualityCallbackWithDialog(AnimeDetailsActivity.StreamsCallback host, AdPlacement dialogCallbacks, CommentsResponse downloadHelper, MediaItem linkLoader) {
        this.detailsActivityHost = host;
        this.callback = host;
        this.parent = host;
        this.dialogCallbacks = dialogCallbacks;
        this.downloadHelper = downloadHelper;
        this.linkLoader = linkLoader;
    }
}
