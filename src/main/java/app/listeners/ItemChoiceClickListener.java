/*
 * One click listener serves many choice dialogs; an int action fixed at construction decides which
 * branch of onClick runs and how owner, data and item are cast there. Most branches take the
 * StreamOption at position, hand its URL with an episode or media item and settings to a player,
 * and then hide the dialog. Two branches instead show an ad from the network named in settings and
 * pass the episode into the ad callback, which carries on after the ad; these dismiss the dialog.
 * Each action must come with objects of the matching types, or the casts throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallbackWithDialog;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity.SerieDetailsCallback;
import com.sylario.ui.seriedetails.SerieDetailsHandler;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdErrorListener;
import app.ads.AppnextClickedCallback;
import app.ads.AppnextErrorListener;
import app.ads.AppnextLoadedCallback;
import app.ads.AppnextOpenedCallback;
import app.ads.AdmobInterstitialCallback;
import app.ads.AppnextClickedListener;
import app.ads.AppnextClosedListener;
import app.ads.AppnextLoadedListener;
import app.ads.AppnextOpenedListener;
import app.ads.AppodealInterstitialCallbacks;
import app.ads.FacebookInterstitialListener;
import app.ads.InterstitialAdManager2;
import app.ads.AdHiddenListener;
import app.ads.IronSourceListener;
import app.ads.UnityAdLoadListener;
import app.ads.VungleAdLoadCallbackAlt;
import app.ads.VunglePlayListener2;
import app.listeners2.StreamQualityCallback;
import app.player.ui.AppnextCloseListener;
import app.player.ui.QualityListCallback;
import app.player.ui.EpisodesAdapter;
import app.player.ui.FullScreenAdCallback;
import app.player.ui.InterstitialCallback;
import app.player.ui.PlayAdEndCallback;
import app.player.ui.RewardedVideoListener4;
import app.player.ui.RewardedVideoListener5;
import app.player.ui.SeasonAdapter;
import app.player.ui.SerieRewardListener;
import app.player.ui.UnityAdsLoadListener2;
import app.player.ui.VungleLoadCallback2;
import app.stream.StreamSelectCallback;
import callbacks.AppNextVideoEndedCallback;
import cast.CastManager;
import dialogs.DialogWindowUtils;
import app.groups.MediaGroup;
import app.http.HeaderUtils;
import media.AdPlacement;
import app.media.MediaItem;
import app.episodes.CartEntry;
import app.episodes.Episode;
import episodes.Episode2;
import responses.CommentsResponse;
import settings.SettingsProvider;
import streams.StreamOption;
import app.util.AppUtils;

import java.util.ArrayList;

public final class ItemChoiceClickListener implements View.OnClickListener {

    /**
     * The object whose state a branch reads, such as a callback, view holder or handler, depending
     * on action.
     */
    public final Object owner;
    /**
     * The episode, media item, placement, raw URL or response the choice applies to; its type
     * depends on action.
     */
    public final Object item;
    /**
     * Usually the list of StreamOption rows shown in the dialog; action 2 stores an Episode2 here
     * and action 6 a Context.
     */
    public final Object data;
    /**
     * Index of the clicked row in the StreamOption list for most actions; for action 8 it indexes
     * the episode's entries instead, and actions 2 and 6 only pass it on to the ad callbacks.
     */
    public final int position;
    /**
     * Hidden after a launch in the player branches and dismissed in the ad branches.
     */
    public final Dialog dialog;

    // Selects which caller this listener serves, and so the branch taken in onClick.
    public final int action;

    /**
     * General form for actions 0 to 5, 7 and the default; the argument order differs from the
     * field order, with data before position and item.
     */
    public ItemChoiceClickListener(Object owner, Object data, int position, Object item, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    /**
     * Action 8: data holds the sources, but the URL played is always the first of them.
     */
    public ItemChoiceClickListener(StreamQualityCallback qualityCallback, Episode episode, int option, ArrayList<StreamOption> sources, Dialog dialog) {
        action = 8;
        this.owner = qualityCallback;
        this.item = episode;
        this.position = option;
        this.data = sources;
        this.dialog = dialog;
    }

    /**
     * Action 9: item holds the response whose episode list is played.
     */
    public ItemChoiceClickListener(SerieDetailsHandler serieDetailsHandler, CommentsResponse commentsResponse, ArrayList<StreamOption> sources, int option, Dialog dialog) {
        action = 9;
        this.owner = serieDetailsHandler;
        this.item = commentsResponse;
        this.data = sources;
        this.position = option;
        this.dialog = dialog;
    }

    /**
     * Action 6: the Context goes into data and serves both for string resource lookups and as the
     * context handed to the ad callbacks.
     */
    public ItemChoiceClickListener(InterstitialAdManager2.InterstitialAdCallbacks2 interstitialCallbacks, Context context, Episode episode, int option, Dialog dialog) {
        action = 6;
        this.owner = interstitialCallbacks;
        this.data = context;
        this.item = episode;
        this.position = option;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        int position = this.position;
        int action = this.action;
        Dialog dialog = this.dialog;
        Object item = this.item;
        Object data = this.data;
        Object owner = this.owner;
        // Actions 0 to 9 each have a case; any other value falls to default and is read as a
        // StreamSelectCallback.
        switch (action) {
            case 0: {
                AnimeQualityCallbackWithDialog animeQualityCallbackWithDialog = (AnimeQualityCallbackWithDialog) owner;
                ArrayList streamOptions = (ArrayList) data;
                AdPlacement adPlacement = (AdPlacement) item;
                // Hand the chosen stream to MX Player, with title, poster and request headers.
                Intent intent = new Intent("android.intent.action.VIEW");
                // position picks the row; position 1 plays streamOptions[1], and an index past the
                // list throws before anything is launched.
                intent.setDataAndType(Uri.parse(((StreamOption) streamOptions.get(position)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", adPlacement.getTitle());
                Bundle bundle = DialogWindowUtils.putExtraAndCreateBundle(intent, "poster", adPlacement.getPosterPath());
                AnimeDetailsActivity activity = animeQualityCallbackWithDialog.callback.activity;
                // The user agent comes from the anime screen reached through the callback, and
                // that screen also launches both intents.
                HeaderUtils.putHeader(activity.userAgent, bundle, "User-Agent");
                // The same header bundle is put under both keys, so either key yields the user
                // agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                    // The dialog is hidden only when the launch succeeds; on the store fallback
                    // path it stays open.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // MX Player is not installed: open its store page instead.
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        activity.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No store app is available either; nothing can be opened.
                    }
                }
                return;
            }
            case 1: {
                AdController.AdControllerAction.StreamLinkHandler linkHandler = (AdController.AdControllerAction.StreamLinkHandler) owner;
                ArrayList streamOptions = (ArrayList) data;
                Episode episode = (Episode) item;
                AdController.AdControllerAction adControllerAction = linkHandler.row;
                // VLC gets the controller's context and settings with the chosen URL and the row's
                // episode; if this call throws, the dialog is not hidden.
                AppUtils.startVlcPlayer(adControllerAction.controller.context, ((StreamOption) streamOptions.get(position)).url, episode,
                        adControllerAction.controller.settingsProvider);
                dialog.hide();
                return;
            }
            case 2: {
                EpisodesAdapter.EpisodeViewHolder episodeViewHolder = (EpisodesAdapter.EpisodeViewHolder) owner;
                Episode2 episode2 = (Episode2) data;
                String rawStreamUrl = (String) item;
                EpisodesAdapter adapter = episodeViewHolder.adapter;
                // Show a rewarded ad from the configured network before the episode is opened.
                String network = adapter.appConfig.getSettings().getAdNetwork();
                boolean isVungle = "Vungle".equals(network);
                SettingsProvider settingsProvider = adapter.appConfig;
                if (isVungle) {
                    // The ad is requested and played at once with the same placement id;
                    // PlayAdEndCallback receives position, episode, holder and raw URL to carry on
                    // afterwards.
                    Vungle.loadAd(settingsProvider.getSettings().getVunglePlacementId(), new VungleLoadCallback2());
                    Vungle.playAd(settingsProvider.getSettings().getVunglePlacementId(), new AdConfig(),
                            new PlayAdEndCallback(position, episode2, episodeViewHolder, rawStreamUrl));
                } else {
                    boolean isAppNext = "AppNext".equals(network);
                    Context context = adapter.context;
                    if (isAppNext) {
                        // Of the AppNext callbacks, only the close listener carries the episode
                        // data, so it is the one that can continue to the episode.
                        RewardedVideo video = new RewardedVideo(context, settingsProvider.getSettings().getAppNextPlacementId());
                        video.loadAd();
                        video.showAd();
                        video.setOnAdLoadedCallback(new AppnextLoadedCallback(1));
                        video.setOnAdOpenedCallback(new AppnextOpenedCallback(1));
                        video.setOnAdClickedCallback(new AppnextClickedCallback(1));
                        video.setOnAdClosedCallback(new AppnextCloseListener(position, episode2, episodeViewHolder, rawStreamUrl));
                        video.setOnAdErrorCallback(new AppnextErrorListener(1));
                        video.setOnVideoEndedCallback(new AppNextVideoEndedCallback(10));
                    } else if ("Ironsource".equals(network)) {
                        // The listener carrying the episode is registered after the show call.
                        IronSource.showRewardedVideo(settingsProvider.getSettings().getIronSourceRewardedPlacement());
                        IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoListener4(position, episode2, episodeViewHolder, rawStreamUrl));
                    } else if ("UnityAds".equals(network)) {
                        // Unity is only loaded here; the load listener carries the episode data
                        // for what follows.
                        UnityAds.load(settingsProvider.getSettings().getUnityRewardedPlacementId(),
                                new UnityAdsLoadListener2(position, episode2, episodeViewHolder, rawStreamUrl));
                    } else if ("Admob".equals(network)) {
                        RewardedAd rewardedAd = adapter.rewardedAd;
                        // The rewarded ad must already be loaded into the adapter; if it is not, a
                        // toast appears, no episode opens, and the dialog is still dismissed.
                        if (rewardedAd == null) {
                            Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                        } else {
                            rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(episodeViewHolder));
                            // context is cast to BaseActivity, so this branch and the Appodeal one
                            // need the adapter to hold an activity context.
                            adapter.rewardedAd.show((BaseActivity) context, new SerieRewardListener(position, episode2, episodeViewHolder, rawStreamUrl));
                        }
                    } else if ("Facebook".equals(network)) {
                        // Facebook uses an interstitial rather than a rewarded ad;
                        // InterstitialCallback keeps the ad itself along with the episode data.
                        InterstitialAd interstitialAd = new InterstitialAd(context, settingsProvider.getSettings().getFacebookInterstitialId());
                        InterstitialCallback interstitialCallback = new InterstitialCallback(episodeViewHolder, interstitialAd, rawStreamUrl, episode2, position);
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialCallback).build());
                    } else if ("Appodeal".equals(network)) {
                        // Shown through the activity; the callbacks carrying the episode are
                        // registered after the show call.
                        Appodeal.show((BaseActivity) context, 128);
                        Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener5(position, episode2, episodeViewHolder, rawStreamUrl));
                    }
                }
                // dismiss runs whichever branch ran, including none, while the player cases call
                // hide.
                dialog.dismiss();
                return;
            }
            case 3: {
                QualityListCallback sourceListener = (QualityListCallback) owner;
                ArrayList streamOptions = (ArrayList) data;
                Episode2 episode2 = (Episode2) item;
                EpisodesAdapter.EpisodeViewHolder episodeViewHolder = sourceListener.owner;
                // MX Player gets the adapter's context and settings with the chosen URL and the
                // Episode2.
                AppUtils.startMxPlayer(episodeViewHolder.adapter.context, ((StreamOption) streamOptions.get(position)).url, episode2,
                        episodeViewHolder.adapter.settingsProvider);
                dialog.hide();
                return;
            }
            case 4: {
                SeasonAdapter.SeasonViewHolder.MediaQualityCallback mediaQualityCallback = (SeasonAdapter.SeasonViewHolder.MediaQualityCallback) owner;
                ArrayList streamOptions = (ArrayList) data;
                MediaItem mediaItem = (MediaItem) item;
                SeasonAdapter.SeasonViewHolder seasonViewHolder = mediaQualityCallback.holder;
                Context context = seasonViewHolder.adapter.context;
                String url = ((StreamOption) streamOptions.get(position)).url;
                // The media item and URL go to the in-app media player with the season adapter's
                // context and settings.
                AppUtils.startMediaPlayer(context, mediaItem, seasonViewHolder.adapter.settingsProvider, url);
                dialog.hide();
                return;
            }
            case 5: {
                SeasonAdapter.SeasonViewHolder.EpisodeQualityCallback episodeQualityCallback = (SeasonAdapter.SeasonViewHolder.EpisodeQualityCallback) owner;
                ArrayList streamOptions = (ArrayList) data;
                MediaItem episodeMediaItem = (MediaItem) item;
                SeasonAdapter.SeasonViewHolder seasonViewHolder = episodeQualityCallback.holder;
                // The episode passed on is the first of the first group of the media item, so the
                // item needs at least one group holding at least one episode.
                AppUtils.launchEpisode(seasonViewHolder.adapter.context, ((StreamOption) streamOptions.get(position)).url,
                        (Episode) ((MediaGroup) episodeMediaItem.getGroups().get(0)).getEpisodes().get(0),
                        seasonViewHolder.adapter.settingsProvider);
                dialog.hide();
                return;
            }
            case 6: {
                InterstitialAdManager2.InterstitialAdCallbacks2 interstitialCallbacks = (InterstitialAdManager2.InterstitialAdCallbacks2) owner;
                Context context = (Context) data;
                Episode episode = (Episode) item;
                InterstitialAdManager2 adManager = interstitialCallbacks.adapter;
                // Show an interstitial from the configured network before the episode is opened.
                String network = adManager.settingsProvider.getSettings().getAdNetwork();
                if (context.getString(R.string.applovin).equals(network)) {
                    // AppLovin shows the manager's preloaded interstitial, then sets the listener
                    // that carries the episode data.
                    adManager.applovinInterstitial.showAd();
                    adManager.applovinInterstitial.setListener(new AdHiddenListener(position, context, episode, interstitialCallbacks));
                } else {
                    boolean isVungle = context.getString(R.string.vungle).equals(network);
                    SettingsProvider settingsProvider = adManager.settingsProvider;
                    if (isVungle) {
                        // Vungle, IronSource, Unity and AdMob first check that a placement id is
                        // set; a null id shows the rewards_ads_not_ready message and opens
                        // nothing.
                        if (settingsProvider.getSettings().getVunglePlacementId() == null) {
                            AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                        } else {
                            Vungle.loadAd(settingsProvider.getSettings().getVunglePlacementId(), new VungleAdLoadCallbackAlt());
                            Vungle.playAd(settingsProvider.getSettings().getVunglePlacementId(), new AdConfig(),
                                    new VunglePlayListener2(position, context, episode, interstitialCallbacks));
                        }
                    } else if (context.getString(R.string.ironsource).equals(network)) {
                        if (settingsProvider.getSettings().getIronSourceInterstitialPlacement() == null) {
                            AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                        } else {
                            // IronSource only loads here; the listener carrying the episode
                            // handles what follows.
                            IronSource.loadInterstitial();
                            IronSource.setLevelPlayInterstitialListener(new IronSourceListener(position, context, episode, interstitialCallbacks));
                        }
                    } else if (context.getString(R.string.appnext).equals(network)) {
                        // AppNext uses the manager's interstitial; only the close listener carries
                        // the episode data.
                        adManager.appnextInterstitial.showAd();
                        adManager.appnextInterstitial.setOnAdLoadedCallback(new AppnextLoadedListener(0));
                        adManager.appnextInterstitial.setOnAdOpenedCallback(new AppnextOpenedListener(0));
                        adManager.appnextInterstitial.setOnAdClickedCallback(new AppnextClickedListener(0));
                        adManager.appnextInterstitial.setOnAdClosedCallback(new AppnextClosedListener(position, context, episode, interstitialCallbacks));
                        adManager.appnextInterstitial.setOnAdErrorCallback(new AdErrorListener(0));
                    } else if (context.getString(R.string.unityads).equals(network)) {
                        if (settingsProvider.getSettings().getUnityInterstitialPlacementId() == null) {
                            AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                        } else {
                            UnityAds.load(settingsProvider.getSettings().getUnityInterstitialPlacementId(),
                                    new UnityAdLoadListener(position, context, episode, interstitialCallbacks));
                        }
                    } else if (context.getString(R.string.admob).equals(network)) {
                        if (settingsProvider.getSettings().getAdmobInterstitialId() == null) {
                            AppUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                        } else {
                            AdRequest request = new AdRequest.Builder().build();
                            // AdMob loads a new interstitial on each click with an empty request;
                            // the load callback carries the episode data.
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, settingsProvider.getSettings().getAdmobInterstitialId(), request,
                                    new AdmobInterstitialCallback(position, context, episode, interstitialCallbacks));
                        }
                    } else if (context.getString(R.string.facebook).equals(network)) {
                        // Facebook has no placement id check; the listener keeps the ad together
                        // with the episode data.
                        InterstitialAd interstitialAd = new InterstitialAd(context, settingsProvider.getSettings().getFacebookInterstitialId());
                        FacebookInterstitialListener facebookListener = new FacebookInterstitialListener(interstitialCallbacks, interstitialAd, episode, position, context);
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookListener).build());
                    } else if (context.getString(R.string.appodeal).equals(network)) {
                        Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(position, context, episode, interstitialCallbacks));
                    }
                }
                // Dismissed in every network case, including when the not-ready message was shown.
                dialog.dismiss();
                return;
            }
            case 7: {
                CastManager.CastSessionListener.SourceListItemHolder sourceListItemHolder = (CastManager.CastSessionListener.SourceListItemHolder) owner;
                ArrayList streamOptions = (ArrayList) data;
                MediaItem castMediaItem = (MediaItem) item;
                CastManager.CastSessionListener castSessionListener = sourceListItemHolder.listener;
                // The cast manager's context and settings are used with the first episode of the
                // item's first group, so that group and episode must exist.
                AppUtils.startVlcPlayer(castSessionListener.manager.context, ((StreamOption) streamOptions.get(position)).url,
                        (Episode) ((MediaGroup) castMediaItem.getGroups().get(0)).getEpisodes().get(0),
                        castSessionListener.manager.settingsProvider);
                dialog.hide();
                return;
            }
            case 8: {
                StreamQualityCallback qualityCallback = (StreamQualityCallback) owner;
                Episode singleEpisode = (Episode) item;
                ArrayList streamOptions = (ArrayList) data;
                // Index 0 is always used for the URL, while position picks the entry: position 2
                // plays sources[0] with entries[2].
                String url = ((StreamOption) streamOptions.get(0)).url;
                CartEntry entry = (CartEntry) singleEpisode.getEntries().get(position);
                // playEpisode receives the position as well as the entry it selected.
                qualityCallback.parent.playEpisode(position, singleEpisode, entry, url);
                dialog.hide();
                return;
            }
            case 9: {
                SerieDetailsHandler serieDetailsHandler = (SerieDetailsHandler) owner;
                CommentsResponse<?> episodes = (CommentsResponse<?>) item;
                ArrayList streams = (ArrayList) data;
                // The first episode is played with the chosen source. An empty list plays nothing
                // and leaves the dialog open.
                for (Episode episode : episodes.getEpisodes()) {
                    SerieDetailsCallback detailsCallback = serieDetailsHandler.detailsCallback;
                    // position indexes streams; the URL is read inside the loop, so an empty
                    // episode list never reads it.
                    AppUtils.startVlcPlayer(detailsCallback.activity, ((StreamOption) streams.get(position)).url, episode,
                            detailsCallback.activity.settingsProvider);
                    dialog.hide();
                    break;
                }
                return;
            }
            default: {
                // Reached for action values outside 0 to 9; here the owner must be a
                // StreamSelectCallback.
                StreamSelectCallback streamSelectCallback = (StreamSelectCallback) owner;
                ArrayList streamOptions = (ArrayList) data;
                MediaItem mediaItem = (MediaItem) item;
                var resultObserver = streamSelectCallback.observer;
                // Context and settings come from the screen reached through the observer's episode
                // holder.
                Context context = resultObserver.episodeHolder.screen.context;
                String url = ((StreamOption) streamOptions.get(position)).url;
                AppUtils.startMediaPlayer(context, mediaItem, resultObserver.episodeHolder.screen.settingsProvider, url);
                dialog.hide();
                return;
            }
        }
    }

}
