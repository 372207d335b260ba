/*
 * Handles a tap on a player option in a bottom sheet: it starts playback and then hides the sheet.
 * The mode, chosen by the caller or fixed at 0 by the series constructor, decides how the untyped
 * fields are cast. Mode 0 starts the built-in series player, mode 1 plays a link on the streaming
 * details screen, and any other mode plays the first stream option through the episode holder.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import app.stream.StreamSelectCallback;
import app.stream.DownloadScreen;
import media.AdPlacement;
import app.media.MediaItem;
import responses.CommentsResponse;
import app.links.StreamLink;
import streams.StreamOption;

import java.util.ArrayList;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final Object field2;
    public final Dialog dialog;
    public final int mode;
    public final Object dataHolder;
    public final MediaItem field1Dummy;
    public final Object field1;


    /**
     * General constructor. field1 and field2 must match the casts of the chosen mode, for example
     * a URL string and a StreamLink for mode 1.
     */
    public StreamOptionClickListener(int mode, Dialog dialog, MediaItem field1Dummy, Object dataHolder, Object field1, Object field2) {
        this.mode = mode;
        this.dataHolder = dataHolder;
        this.field1Dummy = field1Dummy;
        this.field1 = field1;
        this.field2 = field2;
        this.dialog = dialog;
    }

    /**
     * Series constructor: fixes mode 0 and places the ad placement in field1 and the response in
     * field2.
     */
    public StreamOptionClickListener(SerieDetailsActivity.StreamCallback dataHolder, AdPlacement field1, CommentsResponse field2, MediaItem field1Dummy, Dialog dialog) {
        this.mode = 0;
        this.dataHolder = dataHolder;
        this.field1 = field1;
        this.field2 = field2;
        this.field1Dummy = field1Dummy;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final Dialog dialog = this.dialog;
        final MediaItem field1Dummy = this.field1Dummy;
        final Object field2 = this.field2;
        final Object field1 = this.field1;
        final Object dataHolder = this.dataHolder;
        switch (mode){
            case 0: {
                SerieDetailsActivity.StreamCallback callback = (SerieDetailsActivity.StreamCallback) dataHolder;
                AdPlacement placement = (AdPlacement) field1;
                CommentsResponse response = (CommentsResponse) field2;
                SerieDetailsActivity.startEasyPlexPlayer(callback.activity, placement, response, field1Dummy);
                // The sheet is hidden only after playback has been started; hide() keeps the
                // dialog rather than dismissing it.
                dialog.hide();
                break;
            }

            case 1: {
                StreamingetailsActivity activity = (StreamingetailsActivity) dataHolder;
                String url = (String) field1;
                StreamLink streamLink = (StreamLink) field2;
                // Passes the media item, URL and link object on unchanged to the streaming screen.
                activity.playStream(field1Dummy, url, streamLink);
                dialog.hide();
                break;
            }

            default: {
                StreamSelectCallback select = (StreamSelectCallback) dataHolder;
                AdPlacement placement = (AdPlacement) field1;
                ArrayList list = (ArrayList) field2;
                // Always plays the first option's URL with position 0, whichever quality was
                // picked before. An empty list throws here.
                DownloadScreen.EpisodeHolder.playMedia(select.observer.episodeHolder, field1Dummy, 0, placement, ((StreamOption) list.get(0)).url);
                dialog.hide();
                break;
            }
        }
    }
}
