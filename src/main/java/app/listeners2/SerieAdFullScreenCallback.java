/*
 * Tracks a Google rewarded ad's full-screen life on the series screen. When the ad is dismissed,
 * the used ad is cleared and a new one is loaded. A failed show only clears the ad, so no
 * replacement is requested in that case.
 */
package app.listeners2;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SerieAdFullScreenCallback extends FullScreenContentCallback {
	public final SerieDetailsActivity activity;

	public SerieAdFullScreenCallback(SerieDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		activity.rewardedAd = null;
		activity.loadRewardedAd();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
		activity.rewardedAd = null;
	}

	@Override
	public final void onAdShowedFullScreenContent() {
	}
}
