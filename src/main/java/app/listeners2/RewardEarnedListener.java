/*
 * Runs when a Google rewarded ad grants its reward and resumes the action the ad was gating. With
 * downloadOnly true it starts streaming the episode at the stored index. Otherwise it downloads
 * the episode through the checkout dialog, the same branch that AdClosedListener takes when an ad
 * closes.
 */
package app.listeners2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import app.episodes.Episode;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
	public final CheckoutDialog.AdStatus parentCallback;
	public final boolean downloadOnly;
	public final Episode episode;
	public final int index;

	public RewardEarnedListener(CheckoutDialog.AdStatus callback, boolean downloadOnly, Episode episode, int index) {
		this.parentCallback = callback;
		this.downloadOnly = downloadOnly;
		this.episode = episode;
		this.index = index;
	}

	@Override
	public final void onUserEarnedReward(RewardItem rewardItem) {
		CheckoutDialog.AdStatus cb = parentCallback;
		boolean downloadOnly = this.downloadOnly;
		Episode episode = this.episode;
		// The reward fires once per earned ad, so the chosen action runs at that moment rather
		// than when the ad closes.
		if (downloadOnly) {
			cb.startStreaming(episode, index);
		} else {
			CheckoutDialog.downloadEpisode(cb.checkoutDialog, episode);
		}
	}
}
