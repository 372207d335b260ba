/*
 * Handles a button click in one of several dialogs or item views, running the action picked by
 * kind against the target, item and dialog given at construction. The three objects are stored
 * untyped and each branch casts them to the types it expects. The caller must pass the right
 * combination for its kind, or the click throws a ClassCastException. The branches reveal a text
 * view, play an episode or stream, delete a history entry, or request an interstitial ad from the
 * network named in the app config for a media item. Every branch except kind 0 closes its dialog
 * at the end, some with hide and others with dismiss.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.DispatchRunnable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdCounter;
import app.ads.AdHost;
import app.ads.AdMobInterstitialCallback;
import app.ads.AdMobLoadCallback;
import app.ads.AppodealInterstitialCallback;
import app.ads.AppodealInterstitialListener;
import app.ads.AppnextCloseListener;
import app.ads.AppnextErrorListener;
import app.ads.FacebookDismissListener;
import app.ads.FacebookInterstitialListener2;
import app.ads.IronSourceListenerAlt;
import app.ads.LevelPlayUnitListener;
import app.ads.MaxInterstitialListener;
import app.ads.MovieAdHiddenListener;
import app.ads.MovieListAdapter;
import app.ads.UnityLoadListener;
import app.ads.UnityLoadListener3;
import app.ads.VungleAdLoadCallback;
import app.ads.VunglePlayCallback;
import app.ads.VunglePlayListener;
import app.player.ui.AdLoadedListener;
import app.player.ui.AdOpenedListener2;
import app.player.ui.AppnextClickListener;
import app.player.ui.EpisodesAdapter;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.StreamResultCallback;
import app.stream.DownloadScreen;

import app.media.MediaItem;
import episodes.Episode2;
import settings.SettingsProvider;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Completable;
import episodelist.EpisodeListFragment;
import app.history.MovieHistoryDeleteObserver;
import history.MovieHistoryFragment;
import app.history.SerieHistoryDeleteObserver;
import history.SerieHistoryFragment;
import app.links.StreamLink;
import playback.PlayerData;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.AppUtils;
import repository.MediaRepository;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 have their own cases, and any other value falls
     * to the default branch, which plays the first stream of a media item.
     */
    public final int kind;

    /**
     * The meaning of these changes with kind. For example, for kind 4 target is a movie history
     * adapter and item is the MediaItem whose history entry is deleted.
     */
    public final Object target, item;
    /**
     * Typed as KeyEvent.Callback, which both View and Dialog implement. This lets kind 0 pass an
     * ImageButton here while every other kind passes a Dialog.
     */
    public final KeyEvent.Callback dialog;

    public DialogActionListener(Object target, Object item, KeyEvent.Callback dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                // Kind 0 passes three views and no dialog. The text view is shown and the button
                // and image button are hidden, so nothing needs closing.
                View textView = (TextView) target;
                View button = (Button) item;
                View imageButton = (ImageButton) this.dialog;
                textView.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                imageButton.setVisibility(View.GONE);
                break;

            case 1:
                StreamResultCallback streamResultCallback = (StreamResultCallback) target;
                Episode2 episode2 = (Episode2) item;
                Dialog dialog = (Dialog) this.dialog;

                // getClass is called only for its side effect: it throws a NullPointerException at
                // once if the callback is null.
                streamResultCallback.getClass();
                String newTitle = episode2.getTitle();
                // The episode's own title is passed as the title to play under, and the callback's
                // owner fragment is the one handed to the episode handler.
                MovieDetailsFragment.EpisodeItemHandler.handleEpisode(streamResultCallback.owner, episode2, newTitle);
                dialog.hide();
                break;

            case 2:
                EpisodesAdapter.EpisodeViewHolder episodeViewHolder = (EpisodesAdapter.EpisodeViewHolder) target;
                Episode2 episode2_1 = (Episode2) item;
                Dialog dialog1 = (Dialog) this.dialog;

                EpisodesAdapter episodesAdapter = episodeViewHolder.adapter;
                // Passes the episode link, the episode and the adapter's app config to
                // AppUtils.startVlcPlayer with the adapter's context, then hides the chooser.
                AppUtils.startVlcPlayer(episodesAdapter.context, episode2_1.getLink(),  episode2_1, episodesAdapter.appConfig);
                dialog1.hide();
                break;

            case 3:
                EpisodeListFragment.EpisodeAdapter episodeAdapter = (EpisodeListFragment.EpisodeAdapter) target;
                StreamLink streamLink = (StreamLink) item;
                Dialog dialog2 = (Dialog) this.dialog;

                int VIEW_TYPE = EpisodeListFragment.EpisodeAdapter.VIEW_TYPE;
                episodeAdapter.getClass();
                // Both the chosen StreamLink and its URL are handed to the adapter's playStream.
                episodeAdapter.playStream(streamLink, streamLink.getUrl());
                dialog2.dismiss();
                break;

            case 4:
                MovieHistoryFragment.MovieHistoryAdapter mha = (MovieHistoryFragment.MovieHistoryAdapter) target;
                MediaItem mi4 = (MediaItem) item;
                Dialog dialog4 = (Dialog) this.dialog;

                MediaRepository serieRepository4 = mha.fragment.serieRepository;
                String id4 = mi4.getId();
                // The delete request is subscribed on the IO scheduler and observed on the main
                // thread. As a result, MovieHistoryDeleteObserver receives its result on the UI
                // thread.
                serieRepository4.api.deleteHistory(id4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieHistoryDeleteObserver(mha));
                // The dialog is dismissed straight away; it does not wait for the delete request
                // to finish.
                dialog4.dismiss();
                // Posts a DispatchRunnable for the adapter with code 6 to the main looper 300 ms
                // later. By then the request has started but may not have finished.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(mha, 6), 300L);
                break;

            case 5:
                SerieHistoryFragment.SerieHistoryAdapter sha = (SerieHistoryFragment.SerieHistoryAdapter) target;
                MediaItem mi5 = (MediaItem) item;
                Dialog dialog5 = (Dialog) this.dialog;

                SerieHistoryFragment serieHistoryFragment = sha.fragment;
                // The network path is taken only when the config's ads type is 1 and the session
                // has a user. Any other ads type, or no user, runs the local action in the else
                // branch.
                if (serieHistoryFragment.settingsProvider.getConfig().getAdsType() == 1 && serieHistoryFragment.sessionProvider.getSession().getUser() != null) {
                    String id5 = mi5.getId();
                    // Same pattern as kind 4: the request runs on IO, SerieHistoryDeleteObserver
                    // gets the result on the main thread, and a DispatchRunnable with code 7
                    // follows 300 ms later.
                    serieHistoryFragment.apiClient.service.getSerieHistory(id5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieHistoryDeleteObserver(sha));
                    dialog5.dismiss();
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(sha, 7), 300L);
                } else {
                    com.applovin.exoplayer2.a.n0_2 multiActionListener = new com.applovin.exoplayer2.a.n0_2(6, sha, mi5);
                    // The action runs through Completable.fromAction on the IO scheduler. Its
                    // Disposable is added to the fragment's disposables so it is held alongside
                    // the fragment's other subscriptions.
                    Completable task = Completable.fromAction(multiActionListener);
                    Completable delay = task.subscribeOn(Schedulers.io());
                    Disposable build = delay.subscribe();
                    serieHistoryFragment.disposables.add(build);
                    dialog5.dismiss();
                }
                break;

            case 6:
                // Kind 6 requests an interstitial for mi6 through an ad counter. The counter's
                // host is cast to EasyPlexMainPlayer, so this kind only works when that activity
                // is the host.
                AdCounter.ShowAdCounter sac6 = (AdCounter.ShowAdCounter) target;
                MediaItem mi6 = (MediaItem) item;
                Dialog dialog6 = (Dialog) this.dialog;

                AdCounter adCounter6 = sac6.adCounter;
                AdHost adHost6 = adCounter6.host;
                ((EasyPlexMainPlayer)adHost6).prepareAds();
                SettingsProvider settings6 = adCounter6.settingsProvider;
                // The configured network name is compared with the network string resources in
                // order, and the first match wins. A name that matches none requests no ad, but
                // the dialog is still dismissed below.
                String s6 = settings6.getConfig().getInterstitialNetwork();
                Context context6 = adCounter6.context;
                if (context6.getString(R.string.applovin).equals(s6)) {
                    adCounter6.maxInterstitial.showAd();
                    // Each listener built in this branch chain receives sac6 and mi6, so its
                    // callback has the counter and the media item the ad was requested for.
                    adCounter6.maxInterstitial.setListener(new MaxInterstitialListener(sac6, mi6));
                } else if (context6.getString(R.string.vungle).equals(s6)) {
                    // Load and play are both requested here with the same Vungle id from config.
                    Vungle.loadAd(settings6.getConfig().getVungleId(), new VungleAdLoadCallback());
                    Vungle.playAd(settings6.getConfig().getVungleId(), new AdConfig(), new VunglePlayCallback(sac6, mi6));
                } else if (context6.getString(R.string.ironsource).equals(s6)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new LevelPlayUnitListener(sac6, mi6));
                } else if (context6.getString(R.string.appnext).equals(s6)) {
                    // A new Appnext Interstitial is built from the configured Appnext id and
                    // replaces whatever interstitial the counter held before. loadAd and showAd
                    // are then called on it.
                    adCounter6.interstitial = new Interstitial(context6, settings6.getConfig().getAppnextId());
                    adCounter6.interstitial.loadAd();
                    adCounter6.interstitial.showAd();

                    // Here the loaded, opened and clicked listeners get 1 and the closed and error
                    // listeners get 0. Kind 7 registers the same classes with 2 and 1 instead.
                    adCounter6.interstitial.setOnAdLoadedCallback(new AdLoadedListener(1));
                    adCounter6.interstitial.setOnAdOpenedCallback(new AdOpenedListener2(1));
                    adCounter6.interstitial.setOnAdClickedCallback(new AppnextClickListener(1));
                    adCounter6.interstitial.setOnAdClosedCallback(new AppnextCloseListener(sac6, mi6, 0));
                    adCounter6.interstitial.setOnAdErrorCallback(new AppnextErrorListener(0));

                } else if (context6.getString(R.string.unityads).equals(s6)) {
                    ((EasyPlexMainPlayer)adHost6).prepareAds();
                    ((PlayerData) ((EasyPlexMainPlayer)context6).getPlayerData()).setAdLoading(false);
                    // Before this load, prepareAds runs a second time and the player data's
                    // ad-loading flag is set to false. The load listener receives the counter's
                    // player and the item.
                    UnityAds.load(settings6.getConfig().getUnityId(), new com.sylario.ui.player.activities.PlayerAdLoadListener(adCounter6.player, mi6));
                } else if (context6.getString(R.string.admob).equals(s6)) {
                    ((EasyPlexMainPlayer)adHost6).prepareAds();
                    // A fresh AdRequest is built for each load. This branch only calls
                    // InterstitialAd.load, with no show call of its own.
                    AdRequest adRequest6 = new AdRequest.Builder().build();
                    InterstitialAd.load(context6, settings6.getConfig().getAdMobId(), adRequest6, new AdMobInterstitialCallback(sac6, mi6));
                } else if (context6.getString(R.string.facebook).equals(s6)) {
                    com.facebook.ads.InterstitialAd interstitialAd6 = new com.facebook.ads.InterstitialAd(context6, settings6.getConfig().getFacebookId());
                    FacebookDismissListener facebookListener6 = new FacebookDismissListener(sac6, interstitialAd6, mi6);
                    // The listener is attached through the load config and is also given the
                    // InterstitialAd itself, since this method keeps no other reference to it.
                    interstitialAd6.loadAd(interstitialAd6.buildLoadAdConfig().withAdListener(facebookListener6).build());
                } else if (context6.getString(R.string.appodeal).equals(s6)) {

                    // The Appodeal branch only registers interstitial callbacks for sac6 and mi6;
                    // it makes no load or show call.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(sac6, mi6));
                }
                // Runs for every network, including a name that matched no branch.
                dialog6.dismiss();
                break;

            case 7:
                MovieListAdapter.MovieViewHolder mvh = (MovieListAdapter.MovieViewHolder) target;
                MediaItem mi7 = (MediaItem) item;
                Dialog dialog7 = (Dialog) this.dialog;

                // Kind 7 is the same ad flow for a movie list row. It reads the host, settings,
                // context and ad objects from the adapter instead of an ad counter. Unlike kind 6,
                // it reuses the adapter's existing Appnext interstitial and calls Vungle.playAd
                // without a loadAd first.
                MovieListAdapter adapter7 = mvh.adapter;
                AdHost adHost7 = adapter7.host;
                ((EasyPlexMainPlayer)adHost7).prepareAds();
                SettingsProvider settings7 = adapter7.settingsProvider;
                String s7 = settings7.getConfig().getInterstitialNetwork();
                Context context7 = adapter7.context;

                if (context7.getString(R.string.applovin).equals(s7)) {
                    adapter7.maxInterstitial.showAd();
                    adapter7.maxInterstitial.setListener(new MovieAdHiddenListener(mvh, mi7));
                } else if (context7.getString(R.string.vungle).equals(s7)) {
                    Vungle.playAd(settings7.getConfig().getVungleId(), new AdConfig(), new app.ads.MovieVunglePlayListener(mvh, mi7));
                } else if (context7.getString(R.string.ironsource).equals(s7)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceListenerAlt(adapter7, mi7));
                } else if (context7.getString(R.string.appnext).equals(s7)) {
                    adapter7.interstitial.showAd();
                    adapter7.interstitial.setOnAdLoadedCallback(new AdLoadedListener(2));
                    adapter7.interstitial.setOnAdOpenedCallback(new AdOpenedListener2(2));
                    adapter7.interstitial.setOnAdClickedCallback(new AppnextClickListener(2));
                    adapter7.interstitial.setOnAdClosedCallback(new AppnextCloseListener(mvh, mi7, 1));
                    adapter7.interstitial.setOnAdErrorCallback(new AppnextErrorListener(1));
                } else if (context7.getString(R.string.unityads).equals(s7)) {
                    ((EasyPlexMainPlayer)adHost7).prepareAds();
                    ((PlayerData) ((EasyPlexMainPlayer)context7).getPlayerData()).setAdLoading(false);
                    // With no Unity id in config, the user sees the rewards_ads_not_ready toast
                    // and nothing is loaded.
                    if (settings7.getConfig().getUnityId() == null) {
                        AppUtils.showToast(context7, context7.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(settings7.getConfig().getUnityId(), new UnityLoadListener3(adapter7, mi7));
                    }
                } else if (context7.getString(R.string.admob).equals(s7)) {
                    ((EasyPlexMainPlayer)adHost7).prepareAds();
                    AdRequest adRequest7 = new AdRequest.Builder().build();
                    // AdMobLoadCallback receives the adapter rather than the view holder, as do
                    // the IronSource, Unity and Facebook listeners in this kind.
                    InterstitialAd.load(context7, settings7.getConfig().getAdMobId(), adRequest7, new AdMobLoadCallback(adapter7, mi7));
                } else if (context7.getString(R.string.facebook).equals(s7)) {
                    com.facebook.ads.InterstitialAd interstitialAd7 = new com.facebook.ads.InterstitialAd(context7, settings7.getConfig().getFacebookId());
                    FacebookInterstitialListener2 interstitialListener7 = new FacebookInterstitialListener2(adapter7, interstitialAd7, mi7);
                    interstitialAd7.loadAd(interstitialAd7.buildLoadAdConfig().withAdListener(interstitialListener7).build());
                } else if ("Appodeal".equals(s7)) {

                    // This branch compares the config value with the literal "Appodeal", where
                    // kind 6 compares it with a string resource.
                    Appodeal.setInterstitialCallbacks(new app.ads.MovieAppodealListener(adapter7, mi7));
                }

                // As in kind 6, the dialog is dismissed whichever network was picked, or when none
                // matched.
                dialog7.dismiss();
                break;

            case 8:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                Episode2 episode2_2 = (Episode2) item;
                Dialog dialog8 = (Dialog) this.dialog;

                episodeDetailsActivity.getClass();
                // Plays the episode under its own title, using the activity's prefs.
                AppUtils.playEpisodeDetails(episodeDetailsActivity, episode2_2.getTitle(), episode2_2, episodeDetailsActivity.prefs);
                dialog8.hide();
                break;

            default:
                // Any kind not listed above lands here.
                DownloadScreen.EpisodeHolder.ResultCallback holder = (DownloadScreen.EpisodeHolder.ResultCallback) target;
                MediaItem item1 = (MediaItem) item;
                Dialog dialog9 = (Dialog) this.dialog;

                DownloadScreen.EpisodeHolder holder1 = holder.holder;
                Context context8 = holder1.screen.context;
                // Only the first stream of the item is used, so the item must have at least one
                // stream for this lookup to succeed.
                String url = ((StreamLink)item1.getStreams().get(0)).getUrl();
                // The context and settings provider both come from the screen that owns the
                // holder.
                AppUtils.playStream(context8, item1, holder1.screen.settingsProvider, url);
                dialog9.hide();
                break;
        }
    }
}
