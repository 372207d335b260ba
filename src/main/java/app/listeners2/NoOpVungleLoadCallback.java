/*
 * A Vungle load callback with empty handlers, so any load result, including an exception, is
 * dropped.
 */
package app.listeners2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class NoOpVungleLoadCallback implements LoadAdCallback {
	@Override
	public final void onAdLoad(String placementId) {
	}

	@Override
	public final void onError(String placementId, VungleException exception) {
	}
}
