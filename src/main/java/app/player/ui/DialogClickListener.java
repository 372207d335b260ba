/*
 * Click handler for dialog buttons on several screens; the kind given at construction picks the
 * branch and decides how source, movie and dialog are cast. Most branches start playback, casting,
 * streaming or payment for the item held in movie, then hide or dismiss the dialog. Kinds 1 and 5
 * instead receive a Context in movie or dialog and close no dialog. Kind 2 starts the reward ad of
 * the network named in settings, and kind 6 runs a background Completable. A kind whose objects
 * don't match its casts throws ClassCastException.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.payment.Payment;
import com.sylario.ui.payment.PaymentPaypal;
import com.sylario.ui.payment.PaymentStripe;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.PlayerAdLoadListener;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.List;

import app.listeners.DialogCloseListener;
import app.listeners.DismissClickListener;
import billing.PaymentInfo;
import content.ContentInfo;
import app.stream.DownloadScreen;
import media.AdPlacement;
import app.media.Movie;
import playerads.AdmobInterstitialLoadCallback;
import app.ads.AppnextClickedCallback;
import playerads.AppnextClosedCallback;
import playerads.AppnextErrorCallback;
import app.ads.AppnextLoadedCallback;
import app.ads.AppnextOpenedCallback;
import playerads.AppodealInterstitialCallbacks;
import playerads.FacebookInterstitialListener;
import playerads.InterstitialListener;
import playerads.IronSourceInterstitialListener;
import app.player.ui.VungleLoadCallback;
import playerads.VunglePlayCallback;
import responses.CommentsResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import share.ShareScreen;
import subscription.SubscriptionScreen;
import io.reactivex.rxjava3.core.Completable;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import windows.DialogWindows;

public final class DialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object source;
    public final Object movie;
    public final Object dialog;

    public DialogClickListener(final int kind, final Object source, final Object movie, final Object dialog) {
        this.kind = kind;
        this.source = source;
        this.movie = movie;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final Object dialog = this.dialog;
        final Object movie = this.movie;
        final Object source = this.source;
        // Any kind above 6 or below 0 falls through to the default branch, so new kinds must be
        // added before it.
        switch (kind) {
            case 0: {
                // Kind 0: source is the episode view holder, movie is a MovieItem, and dialog is
                // the Dialog to hide once the web cast starts.
                final EpisodesAdapter.EpisodeViewHolder viewHolder = (EpisodesAdapter.EpisodeViewHolder)source;
                final MovieItem movieItem = (MovieItem)movie;
                final Dialog dialog2 = (Dialog)dialog;
                final EpisodesAdapter adapter = viewHolder.adapter;
                AppUtils.startWebCast(adapter.context, movieItem.getLink(), movieItem, adapter.settingsManager);
                // hide keeps the dialog attached to its window, unlike the dismiss used in kinds 2
                // and 6.
                dialog2.hide();
                return;
            }
            case 1: {
                // Kind 1 uses the fields differently: movie holds the Context used to start
                // screens, and dialog holds the PaymentInfo.
                final SubscriptionScreen.SubscriptionAction subscriptionAction = (SubscriptionScreen.SubscriptionAction)source;
                final Context context = (Context)movie;
                final PaymentInfo paymentInfo = (PaymentInfo)dialog;
                final SubscriptionScreen screen = subscriptionAction.screen;
                // The method string is matched exactly and case-sensitively; a value other than
                // All, Paypal or Stripe opens nothing.
                final String paymentMethod = screen.settingsProvider.getSettings().getPaymentMethod();
                if ("All".equals(paymentMethod)) {
                    final Intent intent = new Intent(context, Payment.class);
                    // Each payment screen receives the PaymentInfo under the "payment" extra.
                    intent.putExtra("payment", paymentInfo);
                    context.startActivity(intent);
                }
                else if ("Paypal".equals(paymentMethod)) {
                    // A PayPal method without a client id shows a warning dialog instead of the
                    // PayPal screen.
                    if (screen.settingsProvider.getSettings().getPaypalClientId() != null) {
                        final Intent intent2 = new Intent(context, PaymentPaypal.class);
                        intent2.putExtra("payment", paymentInfo);
                        context.startActivity(intent2);
                    }
                    else {
                        final Dialog warningDialog = androidx.datastore.preferences.protobuf.PreparedDialogs.create(context, 1, R.layout.dialog_paypal_warning, true);
                        final WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, warningDialog.getWindow());
                        DialogWindows.applyLayout(warningDialog, params);
                        // The value -2 is WRAP_CONTENT, so the warning sizes to its content; these
                        // values are set after applyLayout has received params and reach the
                        // window only through setAttributes after show.
                        params.width = -2;
                        params.height = -2;
                        warningDialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogCloseListener(warningDialog, 17));
                        warningDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(warningDialog, 18));
                        warningDialog.show();
                        warningDialog.getWindow().setAttributes(params);
                    }
                }
                else if ("Stripe".equals(paymentMethod)) {
                    final Intent intent3 = new Intent(context, PaymentStripe.class);
                    intent3.putExtra("payment", paymentInfo);
                    context.startActivity(intent3);
                }
                return;
            }
            case 2: {
                // Kind 2: source is the player activity, which supplies the settings, the AppLovin
                // ad and the context for every network.
                final EasyPlexMainPlayer player = (EasyPlexMainPlayer)source;
                final Movie movieDetails = (Movie)movie;
                final Dialog dialog3 = (Dialog)dialog;
                final int type = EasyPlexMainPlayer.TYPE;
                // The configured network name is compared with string resources, so a network
                // matches only when the settings value equals that resource text.
                final String network = player.settingsManager.getSettings().getRewardAdNetwork();
                if (player.getString(R.string.unityads).equals(network)) {
                    // Without a Unity reward id, a not-ready message is shown and no ad loads.
                    if (player.settingsManager.getSettings().getUnityRewardId() == null) {
                        AppUtils.showMessage(player, player.getString(R.string.rewards_ads_not_ready));
                    }
                    else {
                        UnityAds.load(player.settingsManager.getSettings().getUnityRewardId(), new PlayerAdLoadListener(player, movieDetails));
                    }
                }
                else if (player.getString(R.string.applovin).equals(network)) {
                    player.maxInterstitialAd.showAd();
                    player.maxInterstitialAd.setListener(new InterstitialListener(player, movieDetails));
                }
                else if (player.getString(R.string.vungle).equals(network)) {
                    // Vungle receives a load request and then an immediate play request for the
                    // same placement id; only the play callback gets the player and movie.
                    Vungle.loadAd(player.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadCallback());
                    Vungle.playAd(player.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback(player, movieDetails));
                }
                else if (player.getString(R.string.ironsource).equals(network)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(player, movieDetails));
                }
                else if (player.getString(R.string.appnext).equals(network)) {
                    // The Appnext interstitial is built from the configured placement id, loaded
                    // and shown, then given its callbacks; only the closed callback gets the
                    // player and movie.
                    final Interstitial interstitial = new Interstitial(player, player.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(new AppnextLoadedCallback(0));
                    interstitial.setOnAdOpenedCallback(new AppnextOpenedCallback(0));
                    interstitial.setOnAdClickedCallback(new AppnextClickedCallback(0));
                    interstitial.setOnAdClosedCallback(new AppnextClosedCallback(player, movieDetails, 0));
                    interstitial.setOnAdErrorCallback(new AppnextErrorCallback(0));
                }
                else if (player.getString(R.string.admob).equals(network)) {
                    final AdRequest request = new AdRequest.Builder().build();
                    // AdMob loads with an empty request built here, and the load callback receives
                    // the player and movie.
                    InterstitialAd.load(player, player.settingsManager.getSettings().getAdmobInterstitialId(), request, new AdmobInterstitialLoadCallback(player, movieDetails));
                }
                else if (player.getString(R.string.appodeal).equals(network)) {
                    // Appodeal is shown first and given its callbacks afterwards, with the player
                    // and movie passed to them.
                    Appodeal.show(player, 3);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(player, movieDetails));
                }
                else if (player.getString(R.string.facebook).equals(network)) {
                    final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(player, player.settingsManager.getSettings().getFacebookInterstitialId());
                    // Facebook builds the ad from its configured id and passes the ad itself to
                    // the listener, along with the player and movie.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(player, interstitialAd, movieDetails)).build());
                }
                // The dialog is dismissed for every network, including an unmatched name that
                // starts no ad.
                dialog3.dismiss();
                return;
            }
            case 3: {
                final EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity)source;
                final MovieItem episodeItem = (MovieItem)movie;
                final Dialog dialog4 = (Dialog)dialog;
                final int type = EpisodeDetailsActivity.TYPE;
                episodeDetailsActivity.startStreaming(episodeItem, episodeItem.getLink());
                dialog4.hide();
                return;
            }
            case 4: {
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity)source;
                final String streamLink = (String)movie;
                final Dialog dialog5 = (Dialog)dialog;
                // Plays the chosen link against the activity's current media and settings manager.
                AppUtils.playStream(streamingetailsActivity, streamingetailsActivity.settingsManager, streamingetailsActivity.media, streamLink);
                dialog5.hide();
                return;
            }
            case 5: {
                // Kind 5 takes its Context from the dialog field.
                final ShareScreen.ShareAction shareAction = (ShareScreen.ShareAction)source;
                final ContentInfo contentInfo = (ContentInfo)movie;
                final Context context2 = (Context)dialog;
                final int type = ShareScreen.ShareAction.TYPE;
                // A null or empty link shows the unavailable notice instead of opening anything; a
                // present link is passed twice, as the target and as the last argument.
                if (contentInfo.getLink() != null && !contentInfo.getLink().isEmpty()) {
                    AppUtils.openContentLink(context2, contentInfo.getLink(), contentInfo.getTitle(), contentInfo.getType(), shareAction.screen.settingsProvider, contentInfo.getLink());
                }
                else {
                    DialogUtils.showUnavailable(context2);
                }
                return;
            }
            case 6: {
                final DownloadScreen.EpisodeHolder episodeHolder = (DownloadScreen.EpisodeHolder)source;
                final AdPlacement adPlacement = (AdPlacement)movie;
                final Dialog dialog6 = (Dialog)dialog;
                // The action runs on the io scheduler and its Disposable joins the screen's
                // disposables; the dialog closes at once without waiting for the action to finish.
                episodeHolder.screen.disposables.add(Completable.fromAction(new com.applovin.exoplayer2.a.DeleteFromHistoryAction(7, episodeHolder, adPlacement)).subscribeOn(Schedulers.io()).subscribe());
                dialog6.dismiss();
                return;
            }
            default: {
                // Default: source is a series stream listener whose holder leads to the screen,
                // and movie is a CommentsResponse that carries the seasons.
                final DownloadScreen.EpisodeHolder.SeriesStreamListener seriesStreamListener = (DownloadScreen.EpisodeHolder.SeriesStreamListener)source;
                final CommentsResponse commentsResponse = (CommentsResponse)movie;
                final Dialog dialog7 = (Dialog)dialog;
                final DownloadScreen.EpisodeHolder holder = seriesStreamListener.holder;
                final DownloadScreen screen2 = holder.screen;
                // Uses the first season and its first episode; an empty season list or episode
                // list makes get(0) throw IndexOutOfBoundsException before the dialog is hidden.
                final Season season = (Season)commentsResponse.getSeasons().get(0);
                final List episodes = season.getEpisodes();
                final Episode episode = (Episode)episodes.get(0);
                // The episode supplies the link, while the season is passed by fetching index 0 a
                // second time.
                AppUtils.playSerieEpisode(screen2.context, episode.getLink(), (Season)commentsResponse.getSeasons().get(0), seriesStreamListener.holder.screen.settingsManager);
                dialog7.hide();
                return;
            }
        }
    }
}
