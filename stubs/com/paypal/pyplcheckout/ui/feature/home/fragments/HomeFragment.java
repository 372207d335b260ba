// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.fragments;

import androidx.fragment.app.Fragment;

import com.paypal.pyplcheckout.ui.feature.threeds.ThreeDSTopBanner;

public class HomeFragment extends Fragment {
    // The stand-in has no pay sheet, so these updates change nothing.
    public static void o(HomeFragment fragment, Boolean visible) {
    }

    public static void p(HomeFragment fragment, ThreeDSTopBanner banner) {
    }
}
