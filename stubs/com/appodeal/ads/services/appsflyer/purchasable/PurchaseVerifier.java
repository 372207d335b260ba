// Stand-in for an Appodeal SDK internal (com.appodeal.ads.services.appsflyer.purchasable): the
// purchase verifier the app's VerifyFailureCallback resets. No network: reset only clears the
// pending state.
package com.appodeal.ads.services.appsflyer.purchasable;

public final class PurchaseVerifier {

    private boolean pending;

    public static void resetVerifier(PurchaseVerifier verifier) {
        verifier.pending = false;
    }
}
