/*
 * Resumes the action an Appnext ad was gating once the ad is closed. When downloadOnly is true it
 * starts streaming the episode at the stored index. Otherwise it downloads the episode through the
 * callback's checkout dialog.
 */
package app.listeners2;

import com.appnext.core.callbacks.OnAdClosed;
import app.episodes.Episode;

public final class AdClosedListener implements OnAdClosed {
	public final CheckoutDialog.AdStatus parentCallback;
	public final boolean downloadOnly;
	public final Episode episode;
	public final int index;

	public AdClosedListener(CheckoutDialog.AdStatus callback, boolean downloadOnly, Episode episode, int index) {
		this.parentCallback = callback;
		this.downloadOnly = downloadOnly;
		this.episode = episode;
		this.index = index;
	}

	@Override
	public final void onAdClosed() {
		CheckoutDialog.AdStatus cb = parentCallback;
		boolean downloadOnly = this.downloadOnly;
		Episode episode = this.episode;
		if (downloadOnly) {
			cb.startStreaming(episode, index);
		} else {
			CheckoutDialog.downloadEpisode(cb.checkoutDialog, episode);
		}
	}
}
