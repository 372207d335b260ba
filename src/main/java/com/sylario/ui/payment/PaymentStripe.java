package com.sylario.ui.payment;

/**
 * The card payment screen opened when the server takes Stripe only (DialogClickListener kind 1);
 * it pays as Payment does.
 */
public class PaymentStripe extends Payment {
}
