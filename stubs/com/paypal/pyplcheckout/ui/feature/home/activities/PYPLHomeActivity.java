// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.activities;

import androidx.appcompat.app.AppCompatActivity;

public class PYPLHomeActivity extends AppCompatActivity {
    // The stand-in has no pay sheet, so the update changes nothing.
    public static void q(PYPLHomeActivity activity, Boolean visible) {
    }
}
