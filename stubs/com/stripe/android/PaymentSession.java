// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android;

public class PaymentSession {
    // There is no customer to fetch, so the result changes nothing.
    public static void b(PaymentSession session, PaymentSessionViewModel.FetchCustomerResult result) {
    }
}
