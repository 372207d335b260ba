// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet;

import androidx.fragment.app.Fragment;

public class BasePaymentMethodsListFragment extends Fragment {
    // The stand-in lists no payment methods, so the layout is left as it is.
    public static void m(BasePaymentMethodsListFragment fragment, BasePaymentMethodsListFragment$setupRecyclerView$layoutManager$1 layoutManager, Boolean editing) {
    }
}
