// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.instrumentation.constants;

public final class PEnums {
    private PEnums() {
    }

    public enum EventCode {
    }

    public enum TransitionName {
    }
}
