/*
 * Adapts Appodeal's rewarded-video callbacks so that a finished video passes the stored item and
 * position back to the episode holder through onRewardGranted. Every other callback has an empty
 * body, so a failed load, a failed show, an expiry or an early close reaches the holder with
 * nothing.
 */
package app.player.ui;

import com.appodeal.ads.RewardedVideoCallbacks;

import series.MovieItem;

public final class AppodealRewardListener
        implements RewardedVideoCallbacks
{
    public final EpisodeFragment.EpisodeHolder owner;
    public final MovieItem item;
    public final int position;

    public AppodealRewardListener(EpisodeFragment.EpisodeHolder owner,MovieItem item,int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache)
    {

    }

    @Override
    public final void onRewardedVideoFailedToLoad()
    {
    }

    @Override
    public final void onRewardedVideoShown()
    {
    }

    @Override
    public final void onRewardedVideoShowFailed()
    {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name)
    {
        // Runs on each finished video. It forwards only the item and position captured at
        // construction, not the amount and name that Appodeal reports.
        owner.onRewardGranted(item,position);
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished)
    {
    }

    @Override
    public final void onRewardedVideoExpired()
    {
    }

    @Override
    public final void onRewardedVideoClicked()
    {

    }
}
