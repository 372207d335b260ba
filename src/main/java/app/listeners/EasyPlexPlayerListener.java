/*
 * Reads the URL of the stream option at index which from the raw list it was handed. It passes
 * that URL, the ad placement, the sources response and the media item to
 * AnimeDetailsActivity.startStream, using the activity reached through the owner callback's host,
 * and then hides the dialog. All seven values are fixed at construction, so each instance serves
 * one button of one sheet.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.media.MediaItem;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallback;

import java.util.ArrayList;

import media.AdPlacement;

import responses.CommentsResponse;

import streams.StreamOption;

/**
 * The built-in player button of an anime's player sheet: plays the chosen quality and closes the
 * sheet.
 */
public final class EasyPlexPlayerListener implements View.OnClickListener {

    public final AnimeQualityCallback owner;
    public final ArrayList streams;
    public final int which;
    public final AdPlacement placement;
    public final CommentsResponse sources;
    public final MediaItem item;
    public final Dialog dialog;

    public EasyPlexPlayerListener(AnimeQualityCallback owner, ArrayList streams, int which, AdPlacement placement,
                                  CommentsResponse sources, MediaItem item, Dialog dialog) {
        this.owner = owner;
        this.streams = streams;
        this.which = which;
        this.placement = placement;
        this.sources = sources;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The list is raw, so the element is cast to StreamOption; which must be a valid index, or
        // get throws before anything plays.
        String url = ((StreamOption) streams.get(which)).url;
        AnimeDetailsActivity.startStream(owner.detailsActivityHost.activity, url, placement, sources, item);
        dialog.hide();
    }
}
