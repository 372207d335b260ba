// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends FrameLayout {
    private String cardHint;

    public CardInputWidget(Context context) {
        super(context);
    }

    // The constructor a layout inflates the widget with.
    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The stand-in takes no card details, so there is nothing to send.
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return null;
    }

    public void setCardHint(String cardHint) {
        this.cardHint = cardHint;
    }
}
