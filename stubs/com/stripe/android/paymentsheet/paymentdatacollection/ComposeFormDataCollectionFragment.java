// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet.paymentdatacollection;

import androidx.fragment.app.Fragment;

import xi.FormState;

public class ComposeFormDataCollectionFragment extends Fragment {
    // The stand-in takes no card details, so the form state changes nothing.
    public static void m(ComposeFormDataCollectionFragment fragment, Boolean enabled) {
    }

    public static void n(ComposeFormDataCollectionFragment fragment, FormState state, Boolean enabled) {
    }
}
