// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

public class BaseAddPaymentMethodFragment extends Fragment {
    // The stand-in takes no card details, so there is no form to set up.
    public static void n(List paymentMethods, BaseAddPaymentMethodFragment fragment, Bundle savedState, Boolean ready) {
    }
}
