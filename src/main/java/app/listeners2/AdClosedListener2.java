/*
 * Resumes playback once an Appnext ad is closed: the listener keeps the activity, ad placement and
 * media item given at construction, and onAdClosed passes the placement and item to the activity's
 * playEpisode.
 */
package app.listeners2;

import media.AdPlacement;
import app.media.MediaItem;

import com.appnext.core.callbacks.OnAdClosed;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

public final class AdClosedListener2 implements OnAdClosed
{

    public final SerieDetailsActivity activity;
    public final AdPlacement  placement;
    public final MediaItem item;

    @Override
    public final void onAdClosed()
    {
        activity.playEpisode(placement, item);
    }

    public AdClosedListener2(AdPlacement placement, MediaItem item, SerieDetailsActivity serieDetailsActivity)
    {
        activity = serieDetailsActivity;
        this.placement = placement;
        this.item = item;
    }

}
