/*
 * Reports the result of a rating submission that arrives through an RxJava stream. Each emitted
 * value closes the rating dialog, confirms with a toast, asks the activity's view model to reload
 * the item's details by id, and refreshes the activity's views. An error shows its message
 * instead. The emitted value itself is never read, and the subscribe and complete callbacks do
 * nothing.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import app.media.MediaItem;

import com.sylario.R;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class RatingSubmitObserver implements Observer
{
    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem item;

    @Override
    public final void onSubscribe(@NotNull Disposable d)
    {
    }

    @Override
    public final void onError(@NotNull Throwable exception)
    {
        String s = exception.getMessage();
        // The raw error message is shown in a short toast.
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    @SuppressLint({
        "NotifyDataSetChanged"
    })
    public final void onNext(@NotNull Object t)
    {
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        activity.detailViewModel.loadDetails(item.getId());
        activity.refreshViews();
    }

    public RatingSubmitObserver(SerieDetailsActivity activity,  Dialog dialog, MediaItem item)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

}
