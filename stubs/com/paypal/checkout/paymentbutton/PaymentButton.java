// Stand-in for the PayPal Checkout button (com.paypal.checkout.paymentbutton): no network; no payment ever completes.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.widget.FrameLayout;

public class PaymentButton extends FrameLayout {
    public PaymentButton(Context context) {
        super(context);
    }

    // The deferred start of checkout; checkout is not available, so the button stays idle.
    public static void c(PaymentButton button) {
    }
}
