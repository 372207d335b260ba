/*
 * Rx observer that shows one episode's download progress on a holder's binding; only onNext does
 * any work. An event counts only when its media id and progress are present, the media id equals
 * the episode id as text, and its device id equals this device's. Any other event resets the bar
 * to 0 and hides the bar and text.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.episodes.Episode;
import app.progress.DownloadProgress;
import app.util.AppUtils;

public final class DownloadProgressObserver implements io.reactivex.rxjava3.core.Observer<Object> {
    public final AdController.AdControllerAction holder;
    public final Episode item;

    public DownloadProgressObserver(AdController.AdControllerAction action, Episode episode) {
        this.holder = action;
        this.item = episode;
    }

    @Override
    public void onComplete() {}

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {}

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object obj) {
        DownloadProgress progress = (DownloadProgress) obj;

        if (progress.getMediaId() == null || progress.getProgress() == null || !progress.getMediaId().equals(String.valueOf(this.item.getEpisodeId()))
                || !AppUtils.getDeviceId(holder.outer.context).equals(progress.getDeviceId())) {
            holder.binding.progressBar.setProgress(0);
            holder.binding.progressBar.setVisibility(View.GONE);
            holder.binding.progressText.setVisibility(View.GONE);
        } else {
            // The percentage is progress times 100 over total, truncated by the int cast: 250 of
            // 1000 gives 25.0 and a bar value of 25, and 333 of 1000 gives 33.3 and 33.
            double downloadProgress = progress.getProgress().intValue() * 100.0 / progress.getTotal().intValue();
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.progressText.setVisibility(View.VISIBLE);
            holder.binding.progressBar.setProgress((int) downloadProgress);

            holder.binding.progressText.setText(AppUtils.formatSize(androidx.appcompat.widget.DownloadSizes.totalBytes(progress, progress.getTotal().intValue()), true));

        }
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable d) {
    }
}
