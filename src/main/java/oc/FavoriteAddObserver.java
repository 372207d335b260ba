package oc;

import android.widget.Toast;

import app.media.MediaItem;

import com.sylario.ui.streaming.StreamingetailsActivity;

import favorites.FavoriteResult;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers the server favourites request of the streaming details screen. On success it confirms;
 * on failure it logs and puts the screen's favourite flag back.
 */
public final class FavoriteAddObserver implements Observer<FavoriteResult> {
    public final StreamingetailsActivity activity;
    public final MediaItem item;

    public FavoriteAddObserver(StreamingetailsActivity activity, MediaItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(FavoriteResult result) {
        Toast.makeText(activity, "Added To Favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
        activity.isFavorite = !true;
    }

    @Override
    public void onComplete() {
    }
}
