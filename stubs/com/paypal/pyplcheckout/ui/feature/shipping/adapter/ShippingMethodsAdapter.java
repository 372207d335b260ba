// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.shipping.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Abstract: the stand-in binds no rows; only the helpers the callers use are here.
public abstract class ShippingMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ShippingMethodsAdapterClickListener {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        // The stand-in runs no checkout flow, so the click changes nothing.
        public static void c(ShippingMethodsAdapterClickListener listener, ShippingMethodsAdapter adapter, ItemViewHolder holder, View view) {
        }
    }
}
