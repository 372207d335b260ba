// Stand-in for Stripe's 3-D Secure 2 screens (com.stripe.android.stripe3ds2): no network; a challenge never passes.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class InformationZoneView extends FrameLayout {
    public InformationZoneView(Context context) {
        super(context);
    }

    // The stand-in runs no challenge flow, so the click changes nothing.
    public static void b(InformationZoneView target, View view) {
    }
}
