// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android;

import androidx.lifecycle.ViewModel;

public class PaymentSessionViewModel extends ViewModel {
    public static class FetchCustomerResult {
    }
}
