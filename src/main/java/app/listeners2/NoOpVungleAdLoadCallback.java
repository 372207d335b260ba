/*
 * Ignores Vungle ad-load outcomes: the success and error callbacks are both empty, so load
 * failures go unreported.
 */
package app.listeners2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class NoOpVungleAdLoadCallback implements LoadAdCallback {
	@Override
	public final void onAdLoad(String placementId) {}

	@Override
	public final void onError(String placementId, VungleException exception) {}
}
