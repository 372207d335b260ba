package history;

import android.widget.Toast;

import app.responses.MessageResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers a plan subscription request from the plans list: confirms it to the user, or logs the
 * failure (the plan stays unsubscribed).
 */
public final class SubscribeObserver implements Observer<MessageResponse> {
    public final SubscribeActionListener.SubscribeViewHolder holder;

    public SubscribeObserver(SubscribeActionListener.SubscribeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(MessageResponse response) {
        Toast.makeText(holder.itemView.getContext(), "Subscribed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
