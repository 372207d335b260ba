// Stand-in for the PayPal Checkout SDK (com.paypal.checkout): no network; no order is approved unless a test approves the next one.
package com.paypal.checkout.createorder;

// An order of one amount.
public class OrderRequest {
    public final String currencyCode;
    public final String value;

    public OrderRequest(String currencyCode, String value) {
        this.currencyCode = currencyCode;
        this.value = value;
    }
}
