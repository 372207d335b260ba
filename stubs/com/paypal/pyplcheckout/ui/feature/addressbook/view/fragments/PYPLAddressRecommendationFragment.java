// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public class PYPLAddressRecommendationFragment extends Fragment {
    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void n(PYPLAddressRecommendationFragment target, View view) {
    }
}
