// Stand-in for the PayPal auth SDK (com.paypal.android.platform.authsdk): no network, no account.
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.view.View;

import androidx.fragment.app.Fragment;

public class OtpLoginFragment extends Fragment {
    // The stand-in runs no sign-in flow, so the clicks change nothing.
    public static void m(OtpLoginFragment target, View view) {
    }

    public static void q(OtpLoginFragment target, View view) {
    }
}
