/*
 * Called by the Mobile Ads SDK when its initialisation finishes; it writes one info line to the
 * shared logger and ignores the status it is given.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.Analytics;

/**
 * Logs that the Mobile Ads SDK is ready.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Analytics.logger.info("Mobile Ads initialised");
    }
}
