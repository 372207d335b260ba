// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import app.functions.ContinueAction;

public class PayPalContinueButton extends FrameLayout {
    public PayPalContinueButton(Context context) {
        super(context);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void a(PEnums.TransitionName transition, String label, String host, ContinueAction action, View view) {
    }

    // The negative button of the confirm dialog: the dialog closes and checkout stays cancelled.
    public static void b(PEnums.TransitionName transition, String label, DialogMaker dialog) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static void f(PayPalContinueButton view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }
}
