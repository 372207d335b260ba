// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

public class Stripe {
    // Set only by a test; the next createPaymentMethod succeeds with it, once.
    private static PaymentMethod nextPaymentMethod;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static synchronized void setNextPaymentMethod(PaymentMethod paymentMethod) {
        nextPaymentMethod = paymentMethod;
    }

    // No network: fails unless a test set a payment method, and the callback runs at once.
    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        PaymentMethod paymentMethod;
        synchronized (Stripe.class) {
            paymentMethod = nextPaymentMethod;
            nextPaymentMethod = null;
        }
        if (paymentMethod == null) {
            callback.onError(new IllegalStateException("Card payments are not available."));
        } else {
            callback.onSuccess(paymentMethod);
        }
    }
}
