/*
 * Handles clicks for five action codes, casting the stored activity, parcelable and dialog objects
 * to the types each branch needs. For action 0, AnimeDetailsActivity plays the title, offers a
 * subscribe-or-watch-ads dialog, or shows the premium dialog. The choice depends on the item's
 * premium flag, the ad-unlock setting and a value read from the auth manager. Actions 1 and 3 play
 * an episode and hide the dialog, action 2 runs a background task on a history entry and
 * dismisses, and the default selects a payment method through SettingsActivity and dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;

import app.player.ui.EpisodesAdapter;
import billing.PlanClickHandler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import downloads.DownloadsAdapter;
import history.SerieHistoryFragment;
import models.History;
import episodes.Episode2;
import media.AdPlacement;
import media.MediaInfo2;
import app.media.MediaItem;
import app.subscription.PaymentMethod2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import dialogs.DialogWindowUtils;

public final class SubscribeClickListener implements View.OnClickListener
{
    public final int action;
    public final Object activityRef;
    public final Parcelable extra;
    /**
     * Holds a Dialog for every action except 0, where it is the AdPlacement passed to playback.
     */
    public final Object dialog;

    public SubscribeClickListener(Object activityRef, Parcelable extra, Object dialog, int action)
    {
        this.action = action;
        this.activityRef = activityRef;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
            {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) activityRef;
                MediaItem mediaItem = (MediaItem) extra;
                AdPlacement adPlacement = (AdPlacement) dialog;
                // The conditions are tested in order and the first match wins: premium 0, ad
                // unlock 1 and an auth value of 0 reach the second branch, which builds the
                // subscribe dialog instead of playing.
                if (mediaItem.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(activity.authManager) == 1) {
                    // The loading helper is shown before playback of a premium item starts.
                    activity.loadingHelper.show();
                    activity.startPlayback(adPlacement, mediaItem);
                } else if (activity.settingsManager.getSettings().getAdUnlockEnabled() == 1 && mediaItem.getPremium() != 1
                        && com.applovin.exoplayer2.a.p0_2.a(activity.authManager) == 0) {
                    Dialog subscribeDialog = new Dialog(activity);
                    // requestWindowFeature must come before setContentView, so these two calls
                    // cannot be swapped.
                    subscribeDialog.requestWindowFeature(1);
                    subscribeDialog.setContentView(R.layout.dialog_subscribe);
                    // Back presses and touches outside the window do not cancel this dialog.
                    subscribeDialog.setCancelable(false);
                    WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, subscribeDialog.getWindow());
                    DialogWindowUtils.copyAttributes(subscribeDialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    // The go-pro view and the watch-ads view each get their own listener, and the
                    // watch-ads listener also receives the placement, the item and this dialog.
                    subscribeDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActivityDialogClickListener(0, activity, subscribeDialog));
                    subscribeDialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new WatchAdsClickListener(activity, adPlacement, mediaItem, subscribeDialog, 0));
                    com.applovin.exoplayer2.a.p0_2.g(subscribeDialog, 0, subscribeDialog.findViewById(R.id.bt_close), params);
                } else if (activity.settingsManager.getSettings().getAdUnlockEnabled() == 0 && mediaItem.getPremium() == 0) {
                    activity.startPlayback(adPlacement, mediaItem);
                } else if (com.applovin.exoplayer2.a.p0_2.a(activity.authManager) == 1 && mediaItem.getPremium() == 0) {
                    activity.startPlayback(adPlacement, mediaItem);
                } else {
                    DialogUtils.showPremiumDialog(activity);
                }
                break;
            }

            case 1:
            {
                EpisodesAdapter.EpisodeViewHolder holder = (EpisodesAdapter.EpisodeViewHolder) activityRef;
                Episode2 episode = (Episode2) extra;
                Dialog dialog = (Dialog) this.dialog;
                EpisodesAdapter episodesAdapter = holder.adapter;
                // Plays through the adapter's context and settings; action 3 uses a different
                // AppUtils entry point with the activity itself as context.
                AppUtils.playEpisodeItem(episodesAdapter.context, episode.getLink(), episode, episodesAdapter.settingsProvider);
                dialog.hide();
                break;
            }

            case 2:
            {
                SerieHistoryFragment.ItemCallback holder = (SerieHistoryFragment.ItemCallback) activityRef;
                History mediaInfo = (History) extra;
                Dialog dialog = (Dialog) this.dialog;
                CompositeDisposable disposables = holder.outer.disposables;
                // The task is wrapped in Completable.fromAction and subscribed on the io
                // scheduler. Adding it to the outer disposables lets it be disposed along with
                // them, and the dialog is dismissed without waiting for the task to finish.
                com.applovin.exoplayer2.a.n0_2 task = new com.applovin.exoplayer2.a.n0_2(7, holder, mediaInfo);
                disposables.add(Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
                break;
            }

            case 3:
            {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) activityRef;
                Episode2 episode = (Episode2) extra;
                Dialog dialog = (Dialog) this.dialog;
                AppUtils.openEpisodeItem(activity, episode.getLink(), episode, activity.settingsProvider);
                dialog.hide();
                break;
            }

            default:
            {
                PlanClickHandler handler = (PlanClickHandler) activityRef;
                PaymentMethod2 paymentMethod = (PaymentMethod2) extra;
                Dialog dialog = (Dialog) this.dialog;
                SettingsActivity.selectPaymentMethod(handler.host, paymentMethod, true);
                dialog.dismiss();
                break;
            }

        }
    }
}
