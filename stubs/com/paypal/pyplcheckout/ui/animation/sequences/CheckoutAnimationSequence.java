// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.animation.sequences;

public class CheckoutAnimationSequence {
    // The next animation step; the stand-in has nothing to animate.
    public static void c(CheckoutAnimationSequence sequence) {
    }
}
