// Stand-in for the PayPal Checkout SDK (com.paypal.checkout): no network; no order is approved unless a test approves the next one.
package com.paypal.checkout.createorder;

public class CreateOrderActions {
    // The order the paysheet shows.
    public OrderRequest order;

    public void create(OrderRequest order) {
        this.order = order;
    }
}
