// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Abstract: the stand-in binds no rows; only the helpers the callers use are here.
public abstract class ShippingMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The stand-in offers no shipping methods, so the click changes nothing.
    public static void c(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {
    }

    public static final class ShippingMethodViewHolder extends RecyclerView.ViewHolder {
        public ShippingMethodViewHolder(View itemView) {
            super(itemView);
        }
    }
}
