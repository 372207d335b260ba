// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.auth;

import android.view.View;

import androidx.fragment.app.Fragment;

public class NativeAuthParentFragment extends Fragment {
    // The stand-in runs no sign-in flow, so the click changes nothing.
    public static void n(NativeAuthParentFragment target, View view) {
    }
}
