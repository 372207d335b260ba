/*
 * Mirrors download progress for one episode holder. A DownloadProgress that has a downloaded
 * count, carries the current download id and matches the stored URL sets the bar percentage and
 * formatted size and makes the container visible. An error hides the size text, and completion and
 * subscription are ignored.
 */
package app.stream;

import android.annotation.SuppressLint;
import android.view.View;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.progress.DownloadProgress;
import app.util.AppUtils;

import org.jetbrains.annotations.NotNull;

public final class ProgressTracker implements Observer {
    public final DownloadScreen.EpisodeHolder parent;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @SuppressLint("TimberArgCount")
    @Override
    public final void onNext(@NotNull Object dp_) {
        DownloadProgress dp = (DownloadProgress) dp_;
        // Events with no downloaded count yet are skipped before any other lookup.
        if (dp.getDownloaded() != null) {
            if (this.parent.screen.downloadManager.current().id() != null) {
                if (this.parent.screen.downloadManager.current().id() == dp.getId()) {
                    if (dp.getUrl().equals(AppUtils.getStoredValue(this.parent.screen.context))) {
                        // Percentage of total: 300 of 1200 gives 25.0, and the bar shows 25. With
                        // a total of 0 the division yields Infinity or NaN, which the int cast
                        // turns into Integer.MAX_VALUE or 0.
                        double progress = (dp.getDownloaded() * 100.0) / dp.getTotal();
                        this.parent.views.container.setVisibility(View.VISIBLE);
                        this.parent.views.progressBar.setProgress((int) progress);
                        this.parent.views.sizeText.setText(AppUtils.formatBytes(androidx.appcompat.widget.DownloadSizes.totalBytes(dp, dp.getTotal()), true));
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable throwable) {
        this.parent.views.sizeText.setVisibility(View.GONE);
    }

    public ProgressTracker(DownloadScreen.EpisodeHolder episodeHolder) {
        this.parent = episodeHolder;
    }
}
