package app.home;

/** Cancels a subscription paid through the Stripe provider once its configuration is in. */
public final class StripeConfigObserver extends SubscriptionConfigObserver {

    public StripeConfigObserver(SubscriptionStatusSubscriber subscriber) {
        super(subscriber);
    }
}
