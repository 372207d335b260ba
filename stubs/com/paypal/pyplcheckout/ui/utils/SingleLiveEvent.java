// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    // The stand-in's checkout never emits, so there is nothing to hand on.
    public static void a(SingleLiveEvent event, LifecycleOwner owner, Object value) {
    }

    public static void b(SingleLiveEvent event, Object value) {
    }
}
