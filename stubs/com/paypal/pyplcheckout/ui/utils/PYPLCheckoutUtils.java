// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;

import com.paypal.pyplcheckout.instrumentation.constants.PEnums;

public class PYPLCheckoutUtils {
    // The stand-in records no events and runs no checkout flow.
    public static void f(PEnums.EventCode code, PYPLCheckoutUtils utils, View view) {
    }
}
