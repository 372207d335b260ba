package app.home;

/** Cancels a subscription paid through the PayPal provider once its configuration is in. */
public final class PaypalConfigObserver extends SubscriptionConfigObserver {

    public PaypalConfigObserver(SubscriptionStatusSubscriber subscriber) {
        super(subscriber);
    }
}
