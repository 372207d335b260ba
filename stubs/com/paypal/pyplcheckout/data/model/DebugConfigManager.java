// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.data.model;

import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;

public final class DebugConfigManager {
    private DebugConfigManager() {
    }

    // No debug interception is configured, so the step is let through untouched.
    public static void c(Progression progression, SDKInterceptFinishListener listener) {
    }
}
