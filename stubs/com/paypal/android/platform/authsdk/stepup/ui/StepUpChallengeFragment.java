// Stand-in for the PayPal auth SDK (com.paypal.android.platform.authsdk): no network, no account.
package com.paypal.android.platform.authsdk.stepup.ui;

import androidx.fragment.app.Fragment;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.Result;

public class StepUpChallengeFragment extends Fragment {
    // There is no account to step up, so the result changes nothing.
    public static void p(StepUpChallengeFragment fragment, Result result) {
    }
}
