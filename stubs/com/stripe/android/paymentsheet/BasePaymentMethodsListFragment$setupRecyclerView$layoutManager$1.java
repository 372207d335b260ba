// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet;

public class BasePaymentMethodsListFragment$setupRecyclerView$layoutManager$1 {
}
