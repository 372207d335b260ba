// Stand-in for Stripe's 3-D Secure 2 screens (com.stripe.android.stripe3ds2): no network; a challenge never passes.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ChallengeActivity extends AppCompatActivity {
    // The challenge cannot be answered without a server: it ends cancelled.
    public static void r(ThreeDS2Button button, ChallengeActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
