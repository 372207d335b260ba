// Stand-in for Stripe's 3-D Secure 2 screens (com.stripe.android.stripe3ds2): no network; a challenge never passes.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.widget.Button;

public class ThreeDS2Button extends Button {
    public ThreeDS2Button(Context context) {
        super(context);
    }
}
