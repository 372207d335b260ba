/*
 * Waits for a Vungle ad to load, plays it under the id the season row's settings give for
 * getVungleAppId, and when it ends opens the held item through the row's play method that the tag
 * names. Both end callbacks run: one opens the item, the other loads the next ad with that same
 * id. Load errors, play errors and every other ad event are ignored, so then the item never opens.
 */
package app.player.ui;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.media.MediaItem;

public final class DetailsVungleLoadCallback
        implements LoadAdCallback
{
    public final SeasonAdapter.SeasonViewHolder owner;
    /**
     * Must be "anime", "movie", "serie" or "streaming"; any other value throws
     * IllegalStateException once the ad ends, and a null tag throws NullPointerException at the
     * switch.
     */
    public final String tag;
    public final MediaItem item;

    public DetailsVungleLoadCallback(MediaItem item, SeasonAdapter.SeasonViewHolder owner, String tag)
    {
        this.owner=owner;
        this.tag=tag;
        this.item=item;
    }

    @Override
    public final void onAdLoad(String id)
    {
        // Playback is chained to the ad: nothing opens until this ad reports its end.
        Vungle.playAd(owner.outer.settingsProvider.get().getVungleAppId(),new AdConfig(),new PlayAdCallback(){

            @Override
            public final void onAdEnd(String id, boolean completed, boolean isCTAClicked)
            {
                // Reads the outer listener's own fields, so the row and tag are those given to the
                // constructor.
                SeasonAdapter.SeasonViewHolder holder = DetailsVungleLoadCallback.this.owner;
                String type = DetailsVungleLoadCallback.this.tag;
                switch (type) {
                    case "anime": {
                        MediaItem media = item;
                        int viewType = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
                        holder.playAnime(media);
                        return;
                    }

                    case "movie": {
                        MediaItem media = item;
                        int viewType = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
                        holder.playMovie(media);
                        return;
                    }

                    case "serie": {
                        MediaItem media = item;
                        int viewType = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
                        holder.playSerie(media);
                        return;
                    }

                    case "streaming": {
                        MediaItem media = item;
                        int viewType = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
                        holder.playStreaming(media);
                        return;
                    }
                    default:
                        throw new IllegalStateException("Unexpected value: " + DetailsVungleLoadCallback.this.tag);
                }
            }

            @Override
            public final void onAdEnd(String s)
            {
                // Requests a fresh ad right after this one ends, so the next press can usually
                // play without a load wait.
                Vungle.loadAd(owner.outer.settingsProvider.get().getVungleAppId(),new VungleEmptyLoadCallback());
            }

            @Override
            public final void creativeId(String s)
            {
            }

            @Override
            public final void onAdStart(String s)
            {
            }

            @Override
            public final void onAdViewed(String s)
            {
            }

            @Override
            public final void onAdClick(String s)
            {
            }

            @Override
            public final void onAdRewarded(String s)
            {
            }

            // A play failure opens nothing, and the user stays on the row.
            @Override
            public final void onError(String id, VungleException exception)
            {

            }

            @Override
            public final void onAdLeftApplication(String s)
            {
            }
        });
    }

    /**
     * A failed load never reaches onAdLoad, so neither the ad nor the item plays.
     */
    @Override
    public final void onError(String id, VungleException exception)
    {
    }
}
