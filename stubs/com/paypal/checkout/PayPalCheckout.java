// Stand-in for the PayPal Checkout SDK (com.paypal.checkout): no network; no order is approved unless a test approves the next one.
package com.paypal.checkout;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

public final class PayPalCheckout {
    // Set only by a test; the next checkout is approved, once.
    private static boolean approveNext;
    private static OnApprove onApprove;
    private static OnCancel onCancel;

    private PayPalCheckout() {
    }

    public static synchronized void approveNextCheckout() {
        approveNext = true;
    }

    public static synchronized void registerCallbacks(OnApprove approve, OnCancel cancel) {
        onApprove = approve;
        onCancel = cancel;
    }

    // The paysheet: the app creates its order; the buyer approves it only when a test said so,
    // otherwise the paysheet is closed unpaid. The callbacks run at once.
    public static void startCheckout(CreateOrder createOrder) {
        createOrder.create(new CreateOrderActions());
        boolean approved;
        synchronized (PayPalCheckout.class) {
            approved = approveNext;
            approveNext = false;
        }
        if (approved) {
            onApprove.onApprove();
        } else {
            onCancel.onCancel();
        }
    }
}
