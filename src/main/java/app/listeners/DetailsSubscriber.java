/*
 * Observes a review submission from the anime details screen. On each emitted item it dismisses
 * the review dialog, shows a sent toast, reloads reviews for the item's id and refreshes the list.
 * On error it shows the throwable's message in a toast and leaves the dialog open. Subscription
 * and completion do nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DetailsSubscriber implements Observer {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem movie;

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object obj) {
        this.dialog.dismiss();
        Toast.makeText(this.activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        this.activity.detailViewModel.loadReviews(this.movie.getId());
        this.activity.refreshReviews();
    }

    public DetailsSubscriber(AnimeDetailsActivity activity, Dialog dialog, MediaItem movie) {
        this.activity = activity;
        this.dialog = dialog;
        this.movie = movie;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * The dialog is not dismissed here, unlike in onNext.
     */
    @Override
    public final void onError(@NotNull Throwable th) {
        Toast.makeText(this.activity, th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
