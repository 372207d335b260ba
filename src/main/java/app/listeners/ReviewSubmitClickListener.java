/*
 * Turns four slider values into a rating and submits it for the shown anime when the submit button
 * is clicked. AppUtils.calculateRating combines the sliders' float progress. If the item already
 * carries a nonzero rating, the new value is averaged with it; otherwise the slider result alone
 * is rounded and halved. The request runs on the io scheduler, and its result is delivered on the
 * main thread to an observer that also receives the dialog and the item.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.media.MediaItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.AppUtils;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaItem item;
    public final BubbleSeekBar firstSlider;
    public final BubbleSeekBar secondSlider;
    public final BubbleSeekBar thirdSlider;
    public final BubbleSeekBar fourthSlider;
    public final Dialog dialog;

    @Override
    public final void onClick( View view) {
        // A stored rating of zero is treated as no rating yet, so the else branch uses only the
        // slider result.
        if (item.getRating() != 0) {
            double rating = item.getRating();
            // Math.round gives a long, halved with its half point kept. For example, 7.4 + 8.0 =
            // 15.4 rounds to 15, and 15 / 2.0 = 7.5.
            double updated_rating = AppUtils.calculateRating(( firstSlider.getProgressFloat()) , (secondSlider.getProgressFloat()) , (thirdSlider.getProgressFloat()) , (fourthSlider.getProgressFloat()) , false);
            // Rounded before the halving
            double final_rating = Math.round(updated_rating + rating) / 2.0;
            // Without an access token no request is sent: the user only sees the login-required
            // message, and this method leaves the dialog open.
            if (activity.authManager.getUserAuth().getAccessToken() != null) {
                // DetailsSubscriber here and RatingObserver in the other branch both take the
                // activity, dialog and item; the rating is sent with the type string anime.
                activity.mediaRepository.addRating(item.getId(), final_rating, "anime").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailsSubscriber(activity, dialog, item));
            } else {
                AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
            }
        } else {
            double rating = AppUtils.calculateRating(firstSlider.getProgressFloat(), secondSlider.getProgressFloat(), thirdSlider.getProgressFloat(), fourthSlider.getProgressFloat(), false);
            double final_rating = Math.round(rating) / 2;
            if (activity.authManager.getUserAuth().getAccessToken() != null) {
                activity.mediaRepository.addRating(item.getId(), final_rating, "anime").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RatingObserver(activity, dialog, item));
            } else {
                AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
            }
        }
    }

    public ReviewSubmitClickListener(AnimeDetailsActivity activity,
                                     MediaItem item,
                                     BubbleSeekBar firstSlider,
                                     BubbleSeekBar secondSlider,
                                     BubbleSeekBar thirdSlider,
                                     BubbleSeekBar fourthSlider,
                                     Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.thirdSlider = thirdSlider;
        this.fourthSlider = fourthSlider;
        this.dialog = dialog;
    }
}
