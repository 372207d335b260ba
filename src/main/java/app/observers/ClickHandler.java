/*
 * Handles clicks for many screens with a single View.OnClickListener, whose integer kind, fixed at
 * construction, picks which branch of onClick runs. Each branch casts the stored target and
 * payload to its own pair of types. It then opens a detail or settings screen, starts a background
 * load or save, dismisses a dialog, or forwards the click to a library helper. The download branch
 * (kind 8) works through the settings, the item's links, the access type and the session before it
 * starts a download or shows a dialog.
 */
package app.observers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.OutlinedHelpers;

import app.player.ui.AppnextHolder;
import app.player.ui.EpisodeListAdapter;
import app.player.ui.SeasonAdapter;
import adapters.SeasonObserver;
import app.player.ui.TopTenAdapter;

import app.ads.LiveTvListAdapter;
import app.download.DownloadItem;
import app.download.DownloadOptions;
import app.listeners.CloseDialogClickListener;
import app.listeners.SubscribeClickListener;

import com.applovin.exoplayer2.a.p0_2;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.viewmodels.SettingsViewModel;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.home.adapters.NativeAddCardViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;
import com.paypal.pyplcheckout.ui.utils.PYPLCheckoutUtils;
import com.stripe.android.view.ShippingMethodAdapter;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import feed.RecentAdapter;
import feed.SettingsObserver;

import media.MediaInfo2;
import app.media.MediaItem;

import model.cast.Credits;

import app.subscription.PaymentMethod2;

import seasons.Season;

import subscription.PaymentPresenter;

import sync.SyncObserver;
import sync.SyncPresenter;

import unlock.UnlockTimer;

import app.util.AppUtils;
import app.dialogs.DialogUtils;

public final class ClickHandler implements View.OnClickListener {
    public final Object payload;
    /**
     * Selects the branch in onClick; target and payload must be the types that branch casts them
     * to, or the click fails with ClassCastException.
     */
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 16 have their own branches; any other value, negatives included, reaches
        // default.
        switch (this.type) {
            case 0:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                Credits credits = (Credits) this.payload;
                int defaultFlag = CastDetailsActivity.DEFAULT_FLAG;
                // Calling getClass() fails with NullPointerException right here if the activity
                // target is null.
                castDetailsActivity.getClass();
                // Only a non-null id opens the external profile: the id is appended to a fixed
                // base URL, so id "123" yields a URL ending in "/123". A null id shows a short
                // toast instead.
                if (credits.getFacebookId() != null) {
                    castDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + credits.getFacebookId())));
                    return;
                }
                Toast.makeText(castDetailsActivity, "No Facebook Found", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                DownloadOptions.DownloadListener downloadListener = (DownloadOptions.DownloadListener) this.target;
                DownloadItem downloadItem = (DownloadItem) this.payload;
                int key = DownloadOptions.Keys.KEY;
                // A null listener makes the click a silent no-op.
                if (downloadListener != null) {
                    downloadListener.onDownload(downloadItem);
                    return;
                }
                return;
            case 2:
                SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder) this.target;
                Season season = (Season) this.payload;
                SeasonAdapter seasonAdapter = seasonViewHolder.adapter;
                // The season id is sent as a string, with the session token. The load runs on the
                // computation scheduler and its result reaches SeasonObserver on the main thread,
                // so the observer can safely touch the view holder it is given.
                seasonAdapter.repository.load(String.valueOf(season.getId()), seasonAdapter.session.get().token).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeasonObserver(seasonViewHolder));
                return;
            case 3:
                SeasonAdapter.SeasonViewHolder seasonViewHolder2 = (SeasonAdapter.SeasonViewHolder) this.target;
                Dialog dialog = (Dialog) this.payload;
                SeasonAdapter seasonAdapter2 = seasonViewHolder2.adapter;
                // Settings opens from the adapter's context, and only then is the dialog passed as
                // payload dismissed; kinds 4 and 10 follow the same order.
                seasonAdapter2.context.startActivity(new Intent(seasonAdapter2.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            case 4:
                AppnextHolder.AppnextAds appnextAds = (AppnextHolder.AppnextAds) this.target;
                Dialog dialog2 = (Dialog) this.payload;
                AppnextHolder appnextHolder = appnextAds.holder;
                appnextHolder.context.startActivity(new Intent(appnextHolder.context, SettingsActivity.class));
                dialog2.dismiss();
                return;
            case 5:
                TopTenAdapter.TopTenViewHolder topTenViewHolder = (TopTenAdapter.TopTenViewHolder) this.target;
                MediaItem mediaItem2 = (MediaItem) this.payload;
                int topTenViewType = TopTenAdapter.TopTenViewHolder.viewType;
                topTenViewHolder.getClass();
                TopTenAdapter topTenAdapter = topTenViewHolder.adapter;
                Intent intent = new Intent(topTenAdapter.context, MovieDetailsActivity.class);
                // The item travels under the extra key "movie", the key every details branch here
                // uses, whatever the item's type.
                intent.putExtra("movie", mediaItem2);
                topTenAdapter.context.startActivity(intent);
                return;
            case 6:
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeListAdapter.EpisodeViewHolder) this.target;
                MediaItem mediaItem3 = (MediaItem) this.payload;
                int episodeViewType = EpisodeListAdapter.EpisodeViewHolder.viewType;
                episodeViewHolder.getClass();
                EpisodeListAdapter episodeListAdapter = episodeViewHolder.adapter;
                // Episode rows open the anime details screen, not the movie one.
                Intent intent2 = new Intent(episodeListAdapter.context, AnimeDetailsActivity.class);
                intent2.putExtra("movie", mediaItem3);
                episodeListAdapter.context.startActivity(intent2);
                return;
            case 7:
                RecentAdapter recentAdapter = (RecentAdapter) this.target;
                MediaItem mediaItem4 = (MediaItem) this.payload;
                recentAdapter.getClass();
                // Routes on the item's type string: "anime", "serie" and "movie" each open their
                // own details screen. Any other value does nothing, and so does null, because each
                // comparison calls equals on the literal.
                if ("anime".equals(mediaItem4.getType())) {
                    Intent intent3 = new Intent(recentAdapter.context, AnimeDetailsActivity.class);
                    intent3.putExtra("movie", mediaItem4);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an
                    // activity is started from a context that is not an Activity.
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    recentAdapter.context.startActivity(intent3);
                    return;
                } else if ("serie".equals(mediaItem4.getType())) {
                    Intent intent4 = new Intent(recentAdapter.context, SerieDetailsActivity.class);
                    intent4.putExtra("movie", mediaItem4);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    recentAdapter.context.startActivity(intent4);
                    return;
                } else if ("movie".equals(mediaItem4.getType())) {
                    Intent intent5 = new Intent(recentAdapter.context, MovieDetailsActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent5.putExtra("movie", mediaItem4);
                    recentAdapter.context.startActivity(intent5);
                    return;
                } else {
                    return;
                }
            case 8:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                MediaItem mediaItem5 = (MediaItem) this.payload;
                // Checks run in a fixed order: downloads disabled (flag 0) shows a message, then a
                // link count of 0 shows a toast, and only then are the mode and the access type
                // looked at.
                if (movieDetailsActivity.settingsProvider.get().getDownloadEnabled() == 0) {
                    DialogUtils.showMessage(movieDetailsActivity, movieDetailsActivity.getString(R.string.download_disabled));
                    return;
                } else if (mediaItem5.getLinkCount() == 0) {
                    Toast.makeText(movieDetailsActivity, "Download is currently not available for this Media", Toast.LENGTH_SHORT).show();
                    return;
                } else if (movieDetailsActivity.settingsProvider.get().getDownloadMode() == 1) {
                    if (mediaItem5.getDownloadLinks() == null || mediaItem5.getDownloadLinks().isEmpty()) {
                        DialogUtils.showMessage(movieDetailsActivity, movieDetailsActivity.getString(R.string.about_no_stream_download));
                        return;
                    }
                    // "Free" downloads at once; "PremuimOnly" and "WithAdsUnlock" depend on the
                    // session; any other access type, null included, ignores the click.
                    String accessType = movieDetailsActivity.settingsProvider.get().getAccessType();
                    if ("Free".equals(accessType)) {
                        movieDetailsActivity.startDownload(mediaItem5);
                        return;
                    } else if ("PremuimOnly".equals(accessType)) {
                        // Whenever p0_2.a returns 1 for the session, the ad manager is shown and
                        // the download starts, for a premium flag of either 1 or 0. Any other
                        // result, or any other flag value, shows the premium dialog.
                        if (mediaItem5.getPremiumFlag() == 1 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else if (mediaItem5.getPremiumFlag() == 0 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else {
                            DialogUtils.showPremiumDialog(movieDetailsActivity);
                            return;
                        }
                    } else if ("WithAdsUnlock".equals(accessType)) {
                        if (mediaItem5.getPremiumFlag() == 1 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else if (mediaItem5.getPremiumFlag() == 0 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else if (movieDetailsActivity.settingsProvider.get().getUnlockEnabled() == 1) {
                            Dialog dialog3 = new Dialog(movieDetailsActivity);
                            // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title
                            // bar.
                            dialog3.requestWindowFeature(1);
                            dialog3.setContentView(R.layout.episode_webview);
                            // A non-cancelable dialog can't be closed with back or an outside tap,
                            // so it stays open while the timer runs.
                            dialog3.setCancelable(false);
                            WindowManager.LayoutParams webviewParams = OutlinedHelpers.newParamsWithBackground(0, dialog3.getWindow());
                            DialogWindowUtils.applyLayout(dialog3, webviewParams);
                            // Gravity 80 is Gravity.BOTTOM; -1 for width and height is
                            // MATCH_PARENT, so the dialog fills the screen from the bottom.
                            webviewParams.gravity = 80;
                            webviewParams.width = -1;
                            webviewParams.height = -1;
                            // start() returns the timer, which is kept on the activity so later
                            // code there can reach the running instance.
                            movieDetailsActivity.unlockTimer = new UnlockTimer(movieDetailsActivity, dialog3, mediaItem5).start();
                            dialog3.show();
                            // The computed layout parameters are applied to the window only after
                            // show().
                            dialog3.getWindow().setAttributes(webviewParams);
                            return;
                        } else {
                            movieDetailsActivity.showUnlockDialog(mediaItem5, false);
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (mediaItem5.getStreamLinks() == null || mediaItem5.getStreamLinks().isEmpty()) {
                    DialogUtils.showMessage(movieDetailsActivity, movieDetailsActivity.getString(R.string.about_no_stream_download));
                    return;
                } else {
                    String accessType2 = movieDetailsActivity.settingsProvider.get().getAccessType();
                    if ("Free".equals(accessType2)) {
                        movieDetailsActivity.startDownload(mediaItem5);
                        return;
                    } else if ("PremuimOnly".equals(accessType2)) {
                        if (mediaItem5.getPremiumFlag() == 1 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else if (mediaItem5.getPremiumFlag() == 0 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else {
                            DialogUtils.showPremiumDialog(movieDetailsActivity);
                            return;
                        }
                    } else if ("WithAdsUnlock".equals(accessType2)) {
                        if (mediaItem5.getPremiumFlag() == 1 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else if (mediaItem5.getPremiumFlag() == 0 && p0_2.a(movieDetailsActivity.session) == 1) {
                            movieDetailsActivity.adManager.show();
                            movieDetailsActivity.startDownload(mediaItem5);
                            return;
                        } else {
                            movieDetailsActivity.showUnlockDialog(mediaItem5, false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 9:
                SyncPresenter.SyncCallback syncCallback = (SyncPresenter.SyncCallback) this.target;
                MediaInfo2 mediaInfo2 = (MediaInfo2) this.payload;
                SyncPresenter syncPresenter = syncCallback.presenter;
                // Saves the item by its id with the session token, on the computation scheduler;
                // SyncObserver gets the result on the main thread along with the callback.
                syncPresenter.tracker.service.saveItem(mediaInfo2.getId(), syncPresenter.session.get().token).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncObserver(syncCallback));
                return;
            case 10:
                LiveTvListAdapter.LiveTvViewHolder liveTvViewHolder = (LiveTvListAdapter.LiveTvViewHolder) this.target;
                Dialog dialog4 = (Dialog) this.payload;
                LiveTvListAdapter liveTvListAdapter = liveTvViewHolder.adapter;
                liveTvListAdapter.context.startActivity(new Intent(liveTvListAdapter.context, SettingsActivity.class));
                dialog4.dismiss();
                return;
            case 11:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                // The item opens as a "serie" through the shared helper, which also receives the
                // activity's settings provider.
                AppUtils.openItem(serieDetailsActivity, (MediaItem) this.payload, serieDetailsActivity.settingsProvider, "serie");
                return;
            case 12:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.payload;
                int settingsFlag = SettingsActivity.FLAG;
                settingsActivity.getClass();
                // The activity is the lifecycle owner, so list updates reach SettingsObserver
                // (kind 7) only while the activity's lifecycle is active.
                settingsViewModel.myList.observe(settingsActivity, new SettingsObserver(settingsActivity, 7));
                return;
            case 13:
                SettingsActivity settingsActivity2 = (SettingsActivity) this.target;
                Dialog dialog5 = (Dialog) this.payload;
                // The list is cleared before the toast confirms it and the dialog is dismissed.
                settingsActivity2.myListManager.clear();
                Toast.makeText(settingsActivity2, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                dialog5.dismiss();
                return;
            case 14:
                PaymentPresenter paymentPresenter = (PaymentPresenter) this.target;
                PaymentMethod2 paymentMethod2 = (PaymentMethod2) this.payload;
                paymentPresenter.getClass();
                Dialog dialog6 = new Dialog(paymentPresenter.context);
                // The dialog is set up through the factory with feature 1 (no title), the
                // confirm-cancel layout and true. The window it returns supplies the layout
                // parameters.
                WindowManager.LayoutParams dialogParams = OutlinedHelpers.newParamsWithBackground(0, DialogFactory.create(dialog6, 1, R.layout.dialog_confirm_cancel_subscription, true));
                DialogWindowUtils.applyLayout(dialog6, dialogParams);
                // -2 is WRAP_CONTENT, so the dialog is only as large as its content.
                dialogParams.width = -2;
                dialogParams.height = -2;
                // The confirm button gets a SubscribeClickListener of kind 4, bound to the
                // presenter, the chosen payment method and this dialog. The close button gets a
                // CloseDialogClickListener of kind 14 on the same dialog.
                dialog6.findViewById(R.id.bt_getcode).setOnClickListener(new SubscribeClickListener(paymentPresenter, paymentMethod2, dialog6, 4));
                dialog6.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog6, 14));
                dialog6.show();
                dialog6.getWindow().setAttributes(dialogParams);
                return;
            case 15:
                // Forwards the holder, the card model and the clicked view to the static helper
                // unchanged.
                NativeAddCardViewHolder.c((NativeAddCardViewHolder) this.target, (CardUiModel.AddCardUiModel.Native) this.payload, view);
                return;
            case 16:
                // Forwards the event code, the utils instance and the clicked view to the static
                // helper unchanged.
                PYPLCheckoutUtils.f((PEnums.EventCode) this.target, (PYPLCheckoutUtils) this.payload, view);
                return;
            default:
                // Catches every kind not matched above and forwards the adapter, its row holder
                // and the clicked view to the static helper.
                ShippingMethodAdapter.c((ShippingMethodAdapter) this.target, (ShippingMethodAdapter.ShippingMethodViewHolder) this.payload, view);
                return;
        }
    }
}
