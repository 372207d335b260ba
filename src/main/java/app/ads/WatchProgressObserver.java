/*
 * Updates an episode row's watch-progress bar and remaining text from a stream of DownloadProgress
 * values. Each onNext shows both views only when the record's media id matches this episode and
 * its device id matches this device. Any other record sets the bar to 0 and hides both views.
 * Subscription, error and completion events are ignored, so the views keep whatever the last value
 * set.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.progress.DownloadProgress;
import app.episodes.Episode;
import io.reactivex.rxjava3.core.Observer;
import app.util.AppUtils;

public final class WatchProgressObserver implements Observer {
    public WatchProgressObserver(InterstitialAdManager2.InterstitialAdCallbacks2 holder, Episode item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Supplies the row binding for the views and the outer context used to read the device id.
     */
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;
    /**
     * Its id, turned into a string, is compared with each record's media id.
     */
    public final Episode item;

    @Override
    public void onSubscribe(@NotNull Disposable value) {

    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @SuppressLint({"TimberArgCount"})
    @Override
    public void onNext(@NotNull Object t) {
        // The observer is raw-typed, so any item that is not a DownloadProgress throws
        // ClassCastException here.
        DownloadProgress value = (DownloadProgress) t;
        final InterstitialAdManager2.InterstitialAdCallbacks2 holder = this.holder;

        // Show progress only for this item on this device
        if ((value.getMediaId() != null) && (value.getPosition() != null) && value.getMediaId().equals(String.valueOf(item.getId())) && (AppUtils.getDeviceId(holder.outer.context).equals(value.getDeviceId()))) {
            // Example: position 30 and duration 120 give 25.0, so the bar shows 25 and the text
            // reads "75% remaining".
            final double percentages = value.getPosition() * 100.0 / value.getDuration();
            // The rounded percentage feeds only the remaining-text calculation.
            int progress = (int) Math.round(percentages);
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.remainingText.setVisibility(View.VISIBLE);
            // The bar takes the truncated value, the text the rounded one: 24.6 sets the bar to 24
            // but reads "75% remaining".
            holder.binding.progressBar.setProgress((int) percentages);
            holder.binding.remainingText.setText((100 - progress) + "% remaining");

        } else {
            // The bar is set back to 0 before hiding, so it does not keep an earlier episode's
            // value if it is shown again.
            holder.binding.progressBar.setProgress(0);
            holder.binding.progressBar.setVisibility(View.GONE);
            holder.binding.remainingText.setVisibility(View.GONE);

        }
    }

    @Override
    public void onComplete() {

    }
}
