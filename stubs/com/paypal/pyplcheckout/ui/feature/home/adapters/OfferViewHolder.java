// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

public class OfferViewHolder extends RecyclerView.ViewHolder {
    public OfferViewHolder(View itemView) {
        super(itemView);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void c(OfferViewHolder holder, CardUiModel.OfferCardUiModel model, View view) {
    }
}
