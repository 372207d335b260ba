// Stand-in for the PayPal Checkout SDK (com.paypal.checkout): no network; no order is approved unless a test approves the next one.
package com.paypal.checkout.cancel;

// The paysheet was closed without paying.
public interface OnCancel {
    void onCancel();
}
