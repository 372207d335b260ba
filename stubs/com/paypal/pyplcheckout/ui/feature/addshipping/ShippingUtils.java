// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addshipping;

import callbacks.Action;

public final class ShippingUtils {
    private ShippingUtils() {
    }

    // The stand-in collects no shipping address, so the action is not run.
    public static void a(Action action) {
    }
}
