// Stand-in for the PayPal auth SDK (com.paypal.android.platform.authsdk): no network, no account.
package com.paypal.android.platform.authsdk.otplogin.ui.error;

import android.view.View;

import androidx.fragment.app.Fragment;

public class OtpErrorFragment extends Fragment {
    // The stand-in runs no sign-in flow, so the click changes nothing.
    public static void m(OtpErrorFragment target, View view) {
    }
}
