package app.home;

import io.reactivex.rxjava3.core.Observer;

/** Cancels a subscription paid through the default (any other method's) provider once its configuration is in. */
public final class DefaultConfigObserver extends SubscriptionConfigObserver {

    public DefaultConfigObserver(SubscriptionStatusSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    Observer<Object> endObserver() {
        return new SubscriptionEndObserverC(subscriber);
    }
}
