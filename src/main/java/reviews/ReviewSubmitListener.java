/*
 * Handles the send button of the movie review dialog. It first checks that a user is signed in. It
 * then combines the four bar values through AppUtils.calculateRating and posts the result through
 * the media repository. The request runs on the io scheduler and is observed on the main thread,
 * so the dialog and the toasts are touched on the UI thread.
 */
package reviews;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.media.MediaItem;
import app.util.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Analytics;
import ratings.RatingResponse;

/**
 * Sends the review of a movie: the mean of the four bars (story, characters, motion design,
 * music), on the scale of the movie's rating, into which the server folds it. Only a signed-in
 * user can send it; the dialog closes once the server took it.
 */
public final class ReviewSubmitListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final MediaItem movie;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motionDesign;
    public final BubbleSeekBar music;
    public final Dialog dialog;

    public ReviewSubmitListener(MovieDetailsActivity activity, MediaItem movie, BubbleSeekBar story,
                                BubbleSeekBar characters, BubbleSeekBar motionDesign, BubbleSeekBar music,
                                Dialog dialog) {
        this.activity = activity;
        this.movie = movie;
        this.story = story;
        this.characters = characters;
        this.motionDesign = motionDesign;
        this.music = music;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null access token means no signed-in user: a message is shown, nothing is sent and the
        // dialog stays open.
        if (activity.authManager.getUserAuth().getAccessToken() == null) {
            AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
            return;
        }
        // The bars are read when the button is pressed, so the rating reflects their positions at
        // that moment.
        double rating = AppUtils.calculateRating(story.getProgressFloat(), characters.getProgressFloat(),
                motionDesign.getProgressFloat(), music.getProgressFloat(), false);
        activity.mediaRepository.addRating(movie.getId(), rating, "movie")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RatingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RatingResponse response) {
                        // The dialog closes only on a reply. On an error it stays open with the
                        // bars as set, and the user can press send again.
                        dialog.dismiss();
                        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's message is both logged and shown to the user.
                        Analytics.logger.log("Rating not sent: %s", e.getMessage());
                        AppUtils.showMessage(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
