package app.home;

import io.reactivex.rxjava3.core.Observer;

/** Cancels a subscription paid through the PayPal provider once its configuration is in. */
public final class PaypalConfigObserver extends SubscriptionConfigObserver {

    public PaypalConfigObserver(SubscriptionStatusSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    Observer<Object> endObserver() {
        return new SubscriptionEndObserverA(subscriber);
    }
}
