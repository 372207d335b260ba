// Stand-in for an Appodeal SDK internal (com.appodeal.ads.utils): an exchange ad whose tracking
// steps the app's dispatchers run through the statics b, c and d. No network: each step is only
// recorded on the object.
package com.appodeal.ads.utils;

public final class ExchangeAd {

    private boolean started;
    private boolean finished;
    private boolean expired;

    public static void b(ExchangeAd ad) {
        ad.started = true;
    }

    public static void c(ExchangeAd ad) {
        ad.finished = true;
    }

    public static void d(ExchangeAd ad) {
        ad.expired = true;
    }
}
