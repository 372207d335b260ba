package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback with no actions: neither a load nor an error triggers anything.
 */
public final class VungleLoadListener implements LoadAdCallback {

    @Override
    public void onAdLoad(String id) {

    }

    @Override
    public void onError(String id, VungleException e) {

    }
}
