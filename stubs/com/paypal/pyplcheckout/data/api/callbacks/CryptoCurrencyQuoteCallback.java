// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.data.api.callbacks;

public final class CryptoCurrencyQuoteCallback {
    private CryptoCurrencyQuoteCallback() {
    }

    // A failed quote; with no quote there is nothing to update.
    public static void c(Exception error) {
    }
}
