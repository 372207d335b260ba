package app.listeners2;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.stream.DownloadScreen;
import app.stream.StreamQualityPicker;
import media.AdPlacement;
import responses.CommentsResponse;
import streams.StreamOption;

/**
 * A row of the quality list of a serie's episode stream: plays the picked quality of the episode
 * in the built-in player, with the picker's source, placement and episode index.
 */
public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {

    public final StreamQualityPicker picker;
    public final ArrayList<StreamOption> qualities;
    public final CommentsResponse source;
    public final AdPlacement placement;
    public final int index;

    public StreamChoiceClickListener(StreamQualityPicker picker, ArrayList<StreamOption> qualities, CommentsResponse source,
                                     AdPlacement placement, int index) {
        this.picker = picker;
        this.qualities = qualities;
        this.source = source;
        this.placement = placement;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadScreen.EpisodeHolder.startEpisodePlayer(picker.host.flow, source, placement, index, qualities.get(which).url);
        dialog.dismiss();
    }
}
