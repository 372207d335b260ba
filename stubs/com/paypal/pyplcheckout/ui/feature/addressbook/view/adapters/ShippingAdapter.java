// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Abstract: the stand-in binds no rows; only the helpers the callers use are here.
public abstract class ShippingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ShippingAdapterClickListener {
    }

    public interface CountryAdapterClickListener {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        // The stand-in runs no checkout flow, so the click changes nothing.
        public static void c(ShippingAdapterClickListener listener, ShippingAdapter adapter, ItemViewHolder holder, CountryAdapterClickListener countryListener, View view) {
        }
    }
}
