// Stand-in for Stripe's Google Pay launcher (com.stripe.android.googlepaylauncher): Google Pay is never ready; no payment completes.
package com.stripe.android.googlepaylauncher;

import androidx.appcompat.app.AppCompatActivity;

public class GooglePayLauncherActivity extends AppCompatActivity {
    // Google Pay is not available, so any result ends the screen cancelled.
    public static void n(GooglePayLauncherActivity activity, GooglePayLauncher.Result result) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
