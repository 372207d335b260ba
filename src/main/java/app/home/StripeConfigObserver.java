package app.home;

import io.reactivex.rxjava3.core.Observer;

/** Cancels a subscription paid through the Stripe provider once its configuration is in. */
public final class StripeConfigObserver extends SubscriptionConfigObserver {

    public StripeConfigObserver(SubscriptionStatusSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    Observer<Object> endObserver() {
        return new SubscriptionEndObserverB(subscriber);
    }
}
