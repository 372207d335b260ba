// Stand-in for the PayPal Checkout SDK (com.paypal.checkout): no network; no order is approved unless a test approves the next one.
package com.paypal.checkout.approve;

// The buyer approved the order.
public interface OnApprove {
    void onApprove();
}
