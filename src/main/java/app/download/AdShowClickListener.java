/*
 * Handles a click by running one of six actions chosen by the type given to the constructor, each
 * branch casting first, second and third to the objects it needs. Type 0 looks up a stored media
 * row by id and hands it to a PlayerLauncher when the LiveData emits. Types 1, 4 and the default
 * start playback through AppUtils and then close the dialog, and type 2 runs a database action on
 * an IO thread. Type 3 pauses the player and asks the ad network named in the settings for an ad.
 * The caller must pass objects that match the chosen type, or the casts throw ClassCastException.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.adcallbacks.AdClickedCallback;
import app.adcallbacks.AdClosedCallback;
import app.adcallbacks.AdErrorCallback;
import app.adcallbacks.AdLoadedCallback;
import app.adcallbacks.AdOpenedCallback;

import app.ads.AdmobLoadCallback;
import app.ads.AppLovinAdListener;
import app.ads.PlayerAppodealCallbacks;
import app.listeners2.FacebookAdListener;
import app.ads.LevelPlayAdListener;
import app.ads.PlayerAdController;
import app.ads.UnityLoadListener;
import app.ads.VunglePlayListener;

import kb.HistoryAdapter;
import episodelist.EpisodeListFragment;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.media.MediaItem;
import models.MovieDetailsModel;
import playback.PlayerData;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import responses.CommentsResponse;
import settings.SettingsProvider;
import app.stream.DownloadScreen;
import app.util.AppUtils;
import app.download.SourceOwner.SourceItem;

/**
 * Holds no state beyond the four final constructor values, so an instance performs the same action
 * on every click.
 */
public final class AdShowClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls to the default branch,
     * which reads the arguments as a series stream listener, a comments response and a dialog.
     */
    public final int type;
    /**
     * first, second and third have no fixed type: each branch casts them, so their meaning depends
     * on type. For type 1 they are an episode adapter, a stream URL string and a dialog.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                SourceOwner.SourceOwnerItem sourceOwnerItem = (SourceOwner.SourceOwnerItem) first;
                SourceItem sourceItem = (SourceItem) second;
                Context context = (Context) third;
                // Integer.parseInt throws NumberFormatException if the media id is not a decimal
                // integer. The LiveData is observed with the context as lifecycle owner, so the
                // context must be a BaseActivity, and PlayerLauncher gets emitted values only
                // while that activity is active.
                sourceOwnerItem.owner.repository.mediaDao.getById(Integer.parseInt(sourceItem.media.id)).observe((BaseActivity) context, new PlayerLauncher(sourceOwnerItem, context, sourceItem));
                return;
            case 1:
                EpisodeListFragment.EpisodeAdapter episodeAdapter = (EpisodeListFragment.EpisodeAdapter) first;
                String str = (String) second;
                Dialog dialog = (Dialog) third;
                EpisodeListFragment episodeListFragment = episodeAdapter.owner;
                AppUtils.startStream(episodeListFragment.context, str, episodeListFragment.media, episodeListFragment.settingsProvider, null, false);
                // Dismissal comes after startStream returns, so an exception thrown from
                // startStream leaves the dialog showing.
                dialog.dismiss();
                return;
            case 2:
                HistoryAdapter.HistoryViewHolder chooserAdapter = (HistoryAdapter.HistoryViewHolder) first;
                MovieDetailsModel movieDetailsModel = (MovieDetailsModel) second;
                Dialog dialog2 = (Dialog) third;
                // The work runs as a Completable on the IO scheduler, off the main thread, and its
                // disposable goes into the adapter's disposables. subscribe() without an error
                // consumer sends any error to RxJava's global error handler.
                chooserAdapter.adapter.disposables.add(Completable.fromAction(new androidx.fragment.app.g_2(4, chooserAdapter, movieDetailsModel)).subscribeOn(Schedulers.io()).subscribe());
                // The dialog closes at once, before the IO work has finished.
                dialog2.dismiss();
                return;
            case 3:
                // Shows an ad from the network chosen in the settings before playback goes on.
                PlayerAdController.AdCallbacks adCallbacks = (PlayerAdController.AdCallbacks) first;
                MediaItem mediaItem = (MediaItem) second;
                Dialog dialog3 = (Dialog) third;
                PlayerAdController playerAdController = adCallbacks.owner;
                ((EasyPlexMainPlayer) playerAdController.player).pausePlayback();
                SettingsProvider settingsProvider = playerAdController.settingsProvider;
                // The network choice is read once, and every branch below compares it as
                // resource.equals(value), so a null setting cannot throw and simply matches
                // nothing.
                String adNetwork = settingsProvider.getSettings().getRewardedAdNetwork();
                Context context2 = playerAdController.context;
                // Matching is exact, case-sensitive equality with the resource text in the current
                // locale. If no branch matches, no ad is requested, the player stays paused from
                // the call above, and only the dialog is dismissed.
                if (context2.getString(R.string.applovin).equals(adNetwork)) {
                    playerAdController.appLovinInterstitial.showAd();
                    // The listener is attached after showAd is called and carries the callbacks
                    // object and media item.
                    playerAdController.appLovinInterstitial.setListener(new AppLovinAdListener(adCallbacks, mediaItem));
                } else if (context2.getString(R.string.vungle).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) playerAdController.player).pausePlayback();
                    ((PlayerData) ((EasyPlexMainPlayer) context2).getPlayerData()).setPlaybackActive(false);
                    // The line above casts the controller's context to EasyPlexMainPlayer, so that
                    // context must be the player activity or a ClassCastException is thrown.
                    // playAd takes the placement id from settings and a default AdConfig.
                    Vungle.playAd(settingsProvider.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(adCallbacks, mediaItem));
                } else if (context2.getString(R.string.ironsource).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) playerAdController.player).pausePlayback();
                    ((PlayerData) ((EasyPlexMainPlayer) context2).getPlayerData()).setPlaybackActive(false);
                    IronSource.loadInterstitial();
                    // The interstitial load is started before the listener is set, and this
                    // listener gets the controller rather than the callbacks object.
                    IronSource.setLevelPlayInterstitialListener(new LevelPlayAdListener(playerAdController, mediaItem));
                } else if (context2.getString(R.string.appnext).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) playerAdController.player).pausePlayback();
                    ((PlayerData) ((EasyPlexMainPlayer) context2).getPlayerData()).setPlaybackActive(false);
                    // A new interstitial replaces any one stored on the controller each time this
                    // branch runs.
                    playerAdController.appnextInterstitial = new Interstitial(context2, settingsProvider.getSettings().getAppnextPlacementId());
                    playerAdController.appnextInterstitial.loadAd();
                    playerAdController.appnextInterstitial.showAd();
                    // Each of the five callbacks is built with 1; only the closed callback also
                    // receives the controller and media item.
                    playerAdController.appnextInterstitial.setOnAdLoadedCallback(new AdLoadedCallback(1));
                    playerAdController.appnextInterstitial.setOnAdOpenedCallback(new AdOpenedCallback(1));
                    playerAdController.appnextInterstitial.setOnAdClickedCallback(new AdClickedCallback(1));
                    playerAdController.appnextInterstitial.setOnAdClosedCallback(new AdClosedCallback(playerAdController, mediaItem, 1));
                    playerAdController.appnextInterstitial.setOnAdErrorCallback(new AdErrorCallback(1));
                } else if (context2.getString(R.string.unityads).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) playerAdController.player).pausePlayback();
                    ((PlayerData) ((EasyPlexMainPlayer) context2).getPlayerData()).setPlaybackActive(false);
                    // With no placement id, the not-ready message is shown instead of loading, and
                    // playback stays paused with the active flag false.
                    if (settingsProvider.getSettings().getUnityPlacementId() == null) {
                        AppUtils.showMessage(context2, context2.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Only a load is started here; UnityLoadListener receives the load result
                        // together with the controller and media item.
                        UnityAds.load(settingsProvider.getSettings().getUnityPlacementId(), new UnityLoadListener(playerAdController, mediaItem));
                    }
                } else if (context2.getString(R.string.admob).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) playerAdController.player).pausePlayback();
                    // InterstitialAd.load is asynchronous, and the loaded ad or failure reaches
                    // AdmobLoadCallback along with the controller and media item.
                    InterstitialAd.load(context2, settingsProvider.getSettings().getAdmobInterstitialId(), new AdRequest.Builder().build(), new AdmobLoadCallback(playerAdController, mediaItem));
                } else if (context2.getString(R.string.facebook).equals(adNetwork)) {
                    // A new ad object is created on each click, and its listener is given that
                    // same instance along with the controller and media item.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context2, settingsProvider.getSettings().getFacebookInterstitialId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(playerAdController, interstitialAd, mediaItem)).build());
                } else if (context2.getString(R.string.appodeal).equals(adNetwork)) {
                    // This branch only registers interstitial callbacks.
                    Appodeal.setInterstitialCallbacks(new PlayerAppodealCallbacks(playerAdController, mediaItem));
                }
                // Every branch of type 3 reaches this, including the unmatched and
                // missing-placement cases, so the dialog closes whether or not an ad was
                // requested.
                dialog3.dismiss();
                return;
            case 4:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) first;
                String str2 = (String) second;
                Dialog dialog4 = (Dialog) third;
                AppUtils.playStreaming(streamingetailsActivity, str2, streamingetailsActivity.media, streamingetailsActivity.settingsProvider);
                // hide() makes the dialog invisible without dismissing it, so the same dialog
                // object stays attached.
                dialog4.hide();
                return;
            default:
                DownloadScreen.EpisodeHolder.SeriesStreamListener seriesStreamListener = (DownloadScreen.EpisodeHolder.SeriesStreamListener) first;
                CommentsResponse commentsResponse = (CommentsResponse) second;
                Dialog dialog5 = (Dialog) third;
                // Plays the first video link of the first episode in the response; an empty
                // episode or video list throws IndexOutOfBoundsException before hide runs.
                AppUtils.playEpisode(seriesStreamListener.owner.owner.context, ((CartEntry) ((Episode) commentsResponse.getEpisodes().get(0)).getVideos().get(0)).getLink(), (Episode) commentsResponse.getEpisodes().get(0), seriesStreamListener.owner.owner.settingsProvider);
                dialog5.hide();
                return;
        }
    }

    /**
     * Stores the arguments as given; nothing ties type to the argument types here, so a mismatch
     * only shows up as a ClassCastException on click.
     */
    public AdShowClickListener(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
