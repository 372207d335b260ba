/*
 * Handles a click on the easyplexPlayer row of the player sheet that StreamQualityPicker opens for
 * unresolved links. It starts the episode player with the first stream option's URL, together with
 * the picker's source, placement and episode index, then hides the dialog.
 */
package app.stream;

import android.app.Dialog;
import android.view.View;

import media.AdPlacement;
import streams.StreamOption;
import responses.CommentsResponse;

import java.util.ArrayList;

public final class EasyPlexQualityClickListener implements View.OnClickListener
{
    public final StreamQualityPicker parent;
    public final CommentsResponse source;
    public final AdPlacement placement;
    
    public final int index;
    
    public final ArrayList qualities;
    
    public final Dialog dialog;
    
    public EasyPlexQualityClickListener(StreamQualityPicker parent, CommentsResponse source, AdPlacement placement, int index, ArrayList qualities, Dialog dialog)
    {
        this.parent = parent;
        this.source = source;
        this.placement = placement;
        this.index = index;
        this.qualities = qualities;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view)
    {
        DownloadScreen.EpisodeHolder flow = parent.host.flow;
        // Always reads element 0, so the list must hold at least one StreamOption or get throws
        // IndexOutOfBoundsException.
        String url = ((StreamOption) qualities.get(0)).url;
        DownloadScreen.EpisodeHolder.startEpisodePlayer(flow, source, placement, index, url);
        dialog.hide();
    }
}
