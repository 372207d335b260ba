// Stand-in for the PayPal auth SDK (com.paypal.android.platform.authsdk): no network, no account.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public class Result {
}
