/*
 * Starts the episode player for one chosen stream when its view is clicked. It reads the
 * StreamOption at selectedIndex, passes that URL with the source, placement and episode index to
 * startEpisodePlayer, then hides the dialog.
 */
package app.stream;

import android.app.Dialog;
import android.view.View;

import media.AdPlacement;
import streams.StreamOption;
import responses.CommentsResponse;

import java.util.ArrayList;

public final class EasyPlexStreamClickListener implements View.OnClickListener
{
    public final StreamQualityPicker parent;
    public final CommentsResponse source;
    public final AdPlacement placement;
    
    public final int index;
    /**
     * Two different indexes: selectedIndex picks the stream URL, while index is the episode
     * position passed on to startEpisodePlayer; selectedIndex 2 plays qualities.get(2).url.
     */
    public final int selectedIndex;
    
    public final ArrayList qualities;
    
    public final Dialog dialog;
    
    public EasyPlexStreamClickListener(StreamQualityPicker parent, CommentsResponse source, AdPlacement placement, int index, ArrayList qualities, int selectedIndex, Dialog dialog)
    {
        this.parent = parent;
        this.source = source;
        this.placement = placement;
        this.index = index;
        this.qualities = qualities;
        this.selectedIndex = selectedIndex;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view)
    {
        DownloadScreen.EpisodeHolder flow = parent.host.flow;
        // selectedIndex must lie between 0 and qualities.size() - 1.
        String url = ((StreamOption) qualities.get(selectedIndex)).url;
        DownloadScreen.EpisodeHolder.startEpisodePlayer(flow, source, placement, index, url);
        dialog.hide();
    }
}
