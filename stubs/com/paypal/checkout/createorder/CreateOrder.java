// Stand-in for the PayPal Checkout SDK (com.paypal.checkout): no network; no order is approved unless a test approves the next one.
package com.paypal.checkout.createorder;

// Creates the order the buyer is asked to pay.
public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
