/*
 * Routes clicks for series, episode, comment, checkout and premium-gated playback actions by an
 * integer kind, casting three untyped arguments to what the chosen branch expects. Several
 * branches start playback or payment for an episode's link and then hide the dialog passed as the
 * third argument. Kind 3 fetches series details off the main thread and schedules a follow-up, and
 * kind 1 posts a comment and observes its result. The default branch uses the item's premium flag,
 * p0_2.a and the watch-ads setting to decide whether to play, show a subscribe dialog or call
 * DialogUtils.showPremiumRequired.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.sylario.R;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.cast.CastAdapter;
import app.player.ui.SerieDetailsObserver;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.StreamResultCallback;
import app.episodes.Episode;
import episodes.Episode2;
import entities.EpisodeVideo;
import app.home.CommentsFragment;
import app.listeners2.CheckoutDialog;
import media.AdPlacement;
import app.media.MediaItem;
import repository.MediaRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import app.home.MultiStateObserver;
import dialogs.DialogWindowUtils;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;


    /**
     * The kind is the first constructor argument here, not the last.
     */
    public SubscriptionClickListener(int kind, Object arg0, Object arg1, Object arg2) {
        super();
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                final CastAdapter.CastViewHolder holder = (CastAdapter.CastViewHolder) arg0;
                final MediaItem item = (MediaItem) arg1;
                final Dialog dialog = (Dialog) arg2;
                final MediaRepository repository = holder.adapter.serieRepository;
                final String id = item.getId();
                // The details request runs on the io scheduler and is delivered to
                // SerieDetailsObserver on the main thread; the dialog is dismissed without waiting
                // for that result.
                repository.api.getSerieDetails(id).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SerieDetailsObserver(holder));

                dialog.dismiss();

                // A task built from the holder is posted to the main thread 300 ms after the
                // dismiss.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new androidx.activity.i_2(
                                holder, 12
                        ), 300L);
                break;

            case 0:
                final AdController.AdControllerAction action = (AdController.AdControllerAction) arg0;
                final Episode episode = (Episode) arg1;
                final Dialog adDialog = (Dialog) arg2;
                final AdController adController = action.controller;
                // Only the first video's link is used, so an episode with no videos throws
                // IndexOutOfBoundsException.
                AppUtils.playEpisodeStream(
                        adController.context,
                        ((EpisodeVideo) episode.getVideos().get(0)).getLink(),
                        episode,
                        adController.settingsManager
                );
                // This branch hides the dialog, where kind 3 dismisses it.
                adDialog.hide();
            break;

            case 1:
                final CommentsFragment fragment = (CommentsFragment) this.arg0;
                EditText editText = (EditText) this.arg1;
                final Dialog commentDialog = (Dialog) this.arg2;
                int commentsType = CommentsFragment.viewType;
                editText.getText();
                // The comment is posted only when getText returns non-null; an empty text still
                // passes this check and is submitted.
                if (editText.getText() != null) {
                    String name = fragment.authManager.getUser().getName();
                    String email = fragment.authManager.getUser().getEmail();
                    // The author falls back from user name to email to the literal "User"; for
                    // example, a user with an empty name and a non-empty email posts under the
                    // email.
                    if (!TextUtils.isEmpty(name)) {
                        fragment.commentsViewModel.addComment(name, editText.getText().toString());
                    } else if (!TextUtils.isEmpty(email)) {
                        fragment.commentsViewModel.addComment(email, editText.getText().toString());
                    } else {
                        fragment.commentsViewModel.addComment("User", editText.getText().toString());
                    }

                    // Earlier observers are removed and the value is cleared before observing, so
                    // only this MultiStateObserver, bound to this dialog, reacts, and it does not
                    // start from a previous comment's result.
                    fragment.commentsViewModel.addCommentResult.removeObservers(fragment.requireActivity());
                    fragment.commentsViewModel.addCommentResult.setValue(null);
                    fragment.commentsViewModel.addCommentResult.observe(fragment.requireActivity(), new MultiStateObserver(
                            1,
                            fragment,
                            commentDialog
                    ));
                }

                break;

            case 4:
                final CheckoutDialog.AdStatus status = (CheckoutDialog.AdStatus) arg0;
                final Episode checkoutEpisode = (Episode) arg1;
                final Dialog checkoutDialog = (Dialog) arg2;
                final CheckoutDialog checkout = status.checkoutDialog;
                // Follows the same first-video rule as kind 0 but calls payForEpisode with the
                // checkout dialog's context and settings.
                AppUtils.payForEpisode(
                        checkout.context,
                        ((EpisodeVideo) checkoutEpisode.getVideos().get(
                                0)).getLink(),
                        checkoutEpisode,
                        checkout.settingsManager
                );
                checkoutDialog.hide();

                break;

            case 2:
                final StreamResultCallback callback = (StreamResultCallback) arg0;
                final Episode2 episode2 = (Episode2) arg1;
                final Dialog episodeDialog = (Dialog) arg2;
                final MovieDetailsFragment.EpisodeItemHandler viewHolder = callback.handler;
                // Episode2 carries its own link, so no video list is indexed here.
                AppUtils.onEpisodeSelected(
                        viewHolder.fragment.context,
                        episode2.getLink(),
                        episode2,
                        viewHolder.fragment.settingsManager
                );
                episodeDialog.hide();
                break;
            default:
                final SerieDetailsActivity s = (SerieDetailsActivity) arg0;
                final MediaItem mediaSlugUrl = (MediaItem) arg1;
                final AdPlacement placement = (AdPlacement) arg2;
                int serieType = SerieDetailsActivity.viewType;
                final Dialog dialog2;
                final WindowManager.LayoutParams param;
                // When p0_2.a returns 1 for a premium item, the ad manager is released before
                // playback starts.
                if (mediaSlugUrl.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(s.authManager) == 1) {
                    s.adManager.release();
                    s.startPlayback(placement, mediaSlugUrl);
                } else if (s.settingsManager.getSettings().getWatchAdsToPlay() == 1 &&
                        mediaSlugUrl.getPremium() != 1 &&
                        com.applovin.exoplayer2.a.p0_2.a(s.authManager) == 0) {
                    // Reached only for a non-premium item when the watch-ads setting is 1 and
                    // p0_2.a returns 0. A non-cancelable subscribe dialog then offers a go-pro
                    // action and a watch-ads action that carries the same placement and item.
                    dialog2 = new Dialog(s);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    dialog2.setCancelable(false);
                    param = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0
                            , dialog2.getWindow());
                    DialogWindowUtils.applyWindowAttributes(dialog2, param);
                    param.gravity = 80;
                    param.width = -1;
                    param.height = -1;
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new DownloadOptionListenerTwo(17, s, dialog2));
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogActionListener(s, placement, mediaSlugUrl, dialog2, 8));
                    com.applovin.exoplayer2.a.p0_2.g(dialog2, 22, dialog2.findViewById(R.id.bt_close), param);
                } else if (s.settingsManager.getSettings().getWatchAdsToPlay() == 0 && mediaSlugUrl.getPremium() == 0) {
                    // With watch-ads set to 0, an item with premium 0 plays directly.
                    s.startPlayback(placement, mediaSlugUrl);
                } else if (com.applovin.exoplayer2.a.p0_2.a(s.authManager) == 1 && mediaSlugUrl.getPremium() == 0) {
                    // An item with premium 0 also plays when p0_2.a returns 1, whatever the
                    // watch-ads setting.
                    s.startPlayback(placement, mediaSlugUrl);
                } else {
                    // Every remaining case lands here. For example, a premium item (premium 1)
                    // where p0_2.a does not return 1 fails the first test and then fails the next
                    // three, which all need premium other than 1 or equal to 0.
                    DialogUtils.showPremiumRequired(s);
                }
                break;
        }
    }

}
