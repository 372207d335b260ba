/*
 * Shows download progress for one media item on the series details screen. Each emitted value is
 * cast to DownloadProgress. Progress for another item or another device, or with a missing media
 * id or downloaded count, hides the progress views and resets the bar.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.view.View;

import media.AdPlacement;
import app.progress.DownloadProgress;
import app.util.AppUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Observeur surveillant la progression du téléchargement pour l'afficher.
 */
public final class WatchProgressObserver implements Observer
{
    /**
     * Instance de l'activité parent.
     */
    public final SerieDetailsActivity activity;
    public final AdPlacement item;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object t)
    {
        DownloadProgress progress = (DownloadProgress)t;
        // The null checks come before the equals calls, so missing fields take the hide branch
        // instead of throwing; both the media id and this device's id must match.
        if(progress.getMediaId() != null && progress.getDownloaded() != null && progress.getMediaId().equals(item.id) && AppUtils.getDeviceId(activity).equals(progress.getDeviceId())) {
           // The percentage is truncated for the bar: 250 of 1000 gives 25.0 and a bar value of
           // 25, and 999 of 1000 gives 99.9, shown as 99.
           double percent = progress.getDownloaded()* 100.0 /progress.getTotal();

            activity.binding.progressContainer.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.binding.progressText.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setProgress((int)percent);
            activity.binding.progressText.setText(AppUtils.formatSize(androidx.appcompat.widget.DownloadSizes.totalBytes(progress, progress.getTotal()), true));
        } else
        {
            activity.binding.progressBar.setProgress(0);
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.progressText.setVisibility(View.GONE);
            activity.binding.progressContainer.setVisibility(View.GONE);
        }
    }

    public WatchProgressObserver(SerieDetailsActivity activity, AdPlacement item) {
        this.activity = activity;
        this.item = item;
    }
}
