/*
 * Routes a click to one of three actions chosen by kind, and casts the three Object fields to
 * whatever that action needs on every click. Kind 0 requests a payment configuration that fits the
 * chosen payment method and then closes its dialog. Kind 1 starts an episode download and hides
 * its dialog. Any other kind passes the fields and the clicked view to
 * ShippingMethodsAdapter.ItemViewHolder.c.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import com.paypal.pyplcheckout.ui.feature.shipping.adapter.ShippingMethodsAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.subscription.PaymentMethod2;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners2.CheckoutDialog;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.AppUtils;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * What holder, item and dialog hold depends on kind. Kind 0 takes a
     * SubscriptionStatusSubscriber, a PaymentMethod2 and a Dialog, and kind 1 takes a
     * CheckoutDialog.AdStatus, an Episode and a Dialog. If the objects don't match the kind, the
     * casts throw ClassCastException.
     */
    public final Object holder;
    public final Object item;
    public final Object dialog;

    @Override
    public final void onClick(final View view) {
        final int n = this.kind;
        final Object dialog = this.dialog;
        final Object item = this.item;
        final Object holder = this.holder;
        switch (n) {
            case 0: {
                final SubscriptionStatusSubscriber subscriber = (SubscriptionStatusSubscriber) holder;
                final PaymentMethod2 paymentMethod2 = (PaymentMethod2) item;
                final Dialog dialog2 = (Dialog) dialog;
                // The null check runs first, so equals is never called on a null type. A null,
                // empty or unknown type goes to the last branch. Each request runs on the
                // computation scheduler, and its observer is called back on the Android main
                // thread.
                if (paymentMethod2.getType() != null && !paymentMethod2.getType().isEmpty() && paymentMethod2.getType().equals("paypal")) {
                    subscriber.fragment.paymentApi.service.getPaymentConfig().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalConfigObserver(subscriber));
                }
                else if (paymentMethod2.getType() != null && !paymentMethod2.getType().isEmpty() && paymentMethod2.getType().equals("stripe")) {
                    subscriber.fragment.paymentApi.service.getStripeConfig().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripeConfigObserver(subscriber));
                }
                else {
                    // Unknown types use the same getPaymentConfig call as PayPal, but the result
                    // goes to DefaultConfigObserver.
                    subscriber.fragment.paymentApi.service.getPaymentConfig().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultConfigObserver(subscriber));
                }
                // The dialog is dismissed right after subscribing, so it closes before the
                // configuration response arrives.
                dialog2.dismiss();
                return;
            }
            case 1: {
                final CheckoutDialog.AdStatus adStatus = (CheckoutDialog.AdStatus)holder;
                final Episode episode = (Episode)item;
                final Dialog dialog3 = (Dialog) dialog;
                final CheckoutDialog checkoutDialog = adStatus.outer;
                // The link comes from the episode's first cart entry, so the entry list must hold
                // at least one element or get(0) throws.
                AppUtils.startDownload(checkoutDialog.context, ((CartEntry) episode.getEntries().get(0)).getLink(), episode, checkoutDialog.settingsManager);
                // hide() keeps the Dialog instance alive, so it can be shown again later, unlike
                // the dismiss() in kind 0.
                dialog3.hide();
                return;
            }
            default: {
                ShippingMethodsAdapter.ItemViewHolder.c((ShippingMethodsAdapter.ShippingMethodsAdapterClickListener) holder, (ShippingMethodsAdapter) item, (ShippingMethodsAdapter.ItemViewHolder) dialog, view);
                return;
            }
        }
    }

    public ClickActionListener(final int kind, final Object holder, final Object item, final Object dialog) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }
}
