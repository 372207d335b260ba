// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityUtilsKt {
    private AccessibilityUtilsKt() {
    }

    // Moves accessibility focus to the view.
    public static void a(View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
