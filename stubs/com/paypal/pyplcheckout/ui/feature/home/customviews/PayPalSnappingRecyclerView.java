// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.view.View;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public class PayPalSnappingRecyclerView extends SnappingRecyclerView {
    public PayPalSnappingRecyclerView(Context context) {
        super(context);
    }

    // Scrolls back to the first card.
    public static void m(PayPalSnappingRecyclerView view) {
        if (view.getLayoutManager() != null) {
            view.scrollToPosition(0);
        }
    }

    public static void l(DialogMaker dialog) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static void g(PayPalSnappingRecyclerView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }

    // A card swiped away; the stand-in shows no cards, so there is nothing to remove.
    public static void c(PayPalSnappingRecyclerView view, View card, int position) {
    }
}
