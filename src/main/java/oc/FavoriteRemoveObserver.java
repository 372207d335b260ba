package oc;

import android.widget.Toast;

import com.sylario.ui.streaming.StreamingetailsActivity;

import favorites.FavoriteResult;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers the server favourites request of the streaming details screen. On success it confirms;
 * on failure it logs and puts the screen's favourite flag back.
 */
public final class FavoriteRemoveObserver implements Observer<FavoriteResult> {
    public final StreamingetailsActivity activity;

    public FavoriteRemoveObserver(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(FavoriteResult result) {
        Toast.makeText(activity, "Removed From Favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
        activity.isFavorite = !false;
    }

    @Override
    public void onComplete() {
    }
}
