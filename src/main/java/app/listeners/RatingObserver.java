/*
 * Receives the reply to a rating request made from an anime details screen: on a value it closes
 * the rating dialog, confirms with a toast, updates the item's rating in the view model and
 * reloads the details; on an error it shows the error message and leaves the dialog open.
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
import ratings.RatingResponse;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RatingObserver implements Observer{
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem item;

    public RatingObserver(AnimeDetailsActivity activity, Dialog dialog, MediaItem item){
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object t){
        // The cast requires the emitted value to be a RatingResponse, otherwise ClassCastException
        // is thrown before the dialog is dismissed.
        RatingResponse response = (RatingResponse)t;
        this.dialog.dismiss();
        Toast.makeText(this.activity,R.string.rating_sent,Toast.LENGTH_SHORT).show();
        this.activity.viewModel.updateRating(this.item.getId());
        this.activity.reloadDetails();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d){

    }

    @Override
    public final void onError(@NotNull Throwable e){
        String msg2 = e.getMessage();
        Toast.makeText(this.activity,msg2,Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(){

    }
}
