// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import accessibility.ViewCommand;

// Abstract: the stand-in binds no rows; only the helpers the callers use are here.
public abstract class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The accessibility action is not handled: the stand-in lists no saved payment methods.
    public static boolean e(PaymentMethodsAdapter adapter, ViewHolder.PaymentMethodViewHolder holder, View view, ViewCommand.Arguments arguments) {
        return false;
    }

    // The stand-in runs no payment flow, so these clicks change nothing.
    public static void d(PaymentMethodsAdapter adapter, View view) {
    }

    public static void g(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder, View view) {
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static final class PaymentMethodViewHolder extends ViewHolder {
            public PaymentMethodViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
