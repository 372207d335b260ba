// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSheetActivity extends AppCompatActivity {
    // The sheet's close button: the sheet ends cancelled.
    public static void v(BaseSheetActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    // A layout pass of the sheet; nothing is animated in the stand-in.
    public static void t(BaseSheetActivity activity) {
    }
}
