// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface SDKInterceptor {
    void intercept(Progression progression, SDKInterceptFinishListener listener);
}
