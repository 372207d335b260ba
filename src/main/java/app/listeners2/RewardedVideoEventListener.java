/*
 * Listens to IronSource rewarded-video events for one episode and acts on only one of them. When
 * the reward is granted, it asks the episode details screen to load that episode's streams.
 * Clicks, opening, closing, start, end, show failures and availability changes are all ignored, so
 * a failed show produces no message.
 */
package app.listeners2;

import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import episodes.Episode2;

public final class RewardedVideoEventListener implements RewardedVideoListener {
	public final Episode2 episodeInfo;
	public final EpisodeDetailsActivity activity;

	@Override
	public final void onRewardedVideoAdClicked(Placement placement) {
	}

	@Override
	public final void onRewardedVideoAdClosed() {
	}

	@Override
	public final void onRewardedVideoAdEnded() {
	}

	@Override
	public final void onRewardedVideoAdOpened() {
	}

	@Override
	public final void onRewardedVideoAdRewarded(Placement placement) {
		// Streams load only on reward; closing the ad early loads nothing.
		activity.loadStreams(episodeInfo);
	}

	@Override
	public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
	}

	@Override
	public final void onRewardedVideoAdStarted() {
	}

	@Override
	public final void onRewardedVideoAvailabilityChanged(boolean z) {
	}

	public RewardedVideoEventListener(EpisodeDetailsActivity episodeDetails, Episode2 episodeInfo) {
		this.activity = episodeDetails;
		this.episodeInfo = episodeInfo;
	}
}
