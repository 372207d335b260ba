// Stand-in for the PayPal auth SDK (com.paypal.android.platform.authsdk): no network, no account.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
    // The stand-in loads no page, so there is no progress to show or hide.
    public static void n(WebViewFragment fragment, Boolean visible) {
    }
}
