// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet.viewmodels;

import androidx.lifecycle.ViewModel;

public abstract class BaseSheetViewModel extends ViewModel {
    public static class Event {
    }
}
