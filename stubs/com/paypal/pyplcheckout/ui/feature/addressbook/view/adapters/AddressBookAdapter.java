// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Abstract: the stand-in binds no rows; only the helpers the callers use are here.
public abstract class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Touches on a row are not consumed, so the row handles them as usual.
    public static boolean c(AddressBookAdapter adapter, RecyclerView.ViewHolder holder, View view, MotionEvent event) {
        return false;
    }

    public interface AddressBookAdapterClickListener {
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        // The stand-in runs no checkout flow, so the click changes nothing.
        public static void c(AddressBookAdapter adapter, AddressBookAdapterClickListener listener, AddressBookAdapter other, ItemViewHolder holder, View view) {
        }
    }
}
