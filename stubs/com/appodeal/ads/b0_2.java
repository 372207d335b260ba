// Stand-in for an Appodeal SDK internal (com.appodeal.ads): an ad controller. Only the static
// a(controller, request, ad) that the app's dispatcher runs is kept; it attaches the ad to the
// request, with no network.
package com.appodeal.ads;

public final class b0_2 {

    public static void a(b0_2 controller, r_2 request, l_2 ad) {
        if (request != null) {
            request.ad = ad;
        }
    }
}
