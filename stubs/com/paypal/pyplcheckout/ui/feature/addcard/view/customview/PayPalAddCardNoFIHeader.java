// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import android.content.Context;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;

public class PayPalAddCardNoFIHeader extends FrameLayout {
    public PayPalAddCardNoFIHeader(Context context) {
        super(context);
    }

    // The stand-in adds no cards, so there is no loading state to show.
    public static void a(PayPalAddCardNoFIHeader header, AddCardLoadingState state) {
    }
}
