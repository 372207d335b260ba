/*
 * Handles taps in dialogs that either launch a chosen link at once or first request a rewarded ad.
 * caseId selects the branch, and with it the types that target, payload and extra are cast to.
 * Cases 1 and 6 read the configured ad network name from settings and compare it against string
 * resources. They then hand the media and a type string to a network-specific listener, which
 * continues after the dialog is gone. The other cases launch the first link and hide the dialog.
 * The two constructors fill identical fields and differ in argument order and in the static type
 * of payload.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.io.Serializable;
import java.util.ArrayList;

import app.cast.CastAppodealListener;
import app.cast.CastClosedListener;
import app.cast.CastFullScreenCallback;
import app.cast.CastInterstitialDismiss;
import app.cast.CastLoadCallback;
import cast.CastManager;
import app.cast.CastPlayCallback;
import app.cast.CastPlayListener;
import app.cast.CastRewardListener;
import app.cast.CastUnityListener;
import app.listeners2.CheckoutDialog;
import app.listeners2.EpisodeQualityCallback;
import series.MovieItem;
import seasons.Season;
import responses.CommentsResponse;
import links.Link;
import app.media.MediaItem;
import app.model.season.SeasonGroup;
import app.stream.StreamQualityListener;
import app.util.AppUtils;

/**
 * Click listener shared by several dialogs; {@code caseId} selects the screen it was created for.
 */
public final class RewardActionClickListener implements View.OnClickListener
{
    /**
     * Values 0 to 9 each have a case. Any other value takes the default branch, which expects a
     * StreamQualityListener target.
     */
    public final int caseId;
    /**
     * Owner whose outer chain supplies the context and settings. Its required type depends on
     * caseId.
     */
    public final Object target;
    /**
     * Depending on caseId, this is a list of Link, a type string, a Season or a URL. In link cases
     * only index 0 is read.
     */
    public final Object payload;
    /**
     * Depending on caseId, this is a media item, movie, season, URL string or comments response.
     */
    public final Object extra;
    /**
     * Ad-request cases dismiss it, and direct-launch cases only hide it.
     */
    public final Dialog dialog;

    /**
     * Java picks this more specific overload whenever the second argument is statically
     * Serializable, and stores that argument as payload.
     */
    public RewardActionClickListener(Object target,
                                     Serializable payload,
                                     Object extra,
                                     Dialog dialog,
                                     int caseId)
    {
        this.caseId=caseId;
        this.target=target;
        this.payload=payload;
        this.extra=extra;
        this.dialog=dialog;
    }

    /**
     * Every branch returns from inside the switch. The default branch covers all caseIds outside 0
     * to 9.
     */
    @Override
    public final void onClick(View view)
    {
        switch (caseId)
        {
            case 0:
            {
                QualityPickerCallback callback = (QualityPickerCallback) target;
                MovieItem movie = (MovieItem) extra;
                ArrayList<Link> links = (ArrayList<Link>) payload;

                // Only the first link is used, so an empty list throws before the dialog is
                // hidden.
                String url = links.get(0).url;

                MovieDetailsFragment.EpisodeItemHandler.playStream(callback.host, movie, url);
                dialog.hide();
                return;
            }

            case 1:
            {
                SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) target;
                MediaItem media = (MediaItem) extra;
                String type = (String) payload;
                // The toast appears before the network check, so it shows even when no configured
                // network matches.
                Toast.makeText(holder.outer.context,R.string.loading_rewards,Toast.LENGTH_SHORT).show();
                // Each network name is compared in turn. If none match, no ad is requested, but
                // the dialog is still dismissed below.
                String adNetwork = holder.outer.settingsProvider.get().getAdNetwork();
                if (holder.outer.context.getString(R.string.applovin).equals(adNetwork))
                {
                    // Shows only an ad that is already loaded. The MaxRewardDispatcher listener is
                    // set whether or not anything was shown.
                    if (holder.outer.applovinAd.isReady()) {
                        holder.outer.applovinAd.showAd();
                    }
                    holder.outer.applovinAd.setListener(new MaxRewardDispatcher(media,holder,type));
                }
                else if (holder.outer.context.getString(R.string.vungle).equals(adNetwork))
                {
                    // Only a load is requested here. DetailsVungleLoadCallback gets the result
                    // along with the media, holder and type.
                    Vungle.loadAd(holder.outer.settingsProvider.get().getVungleAppId(), new AdConfig(),new DetailsVungleLoadCallback(media, holder, type));
                }
                else if (holder.outer.context.getString(R.string.ironsource).equals(adNetwork))
                {
                    IronSource.showRewardedVideo(holder.outer.settingsProvider.get().getIronSourceAppKey());
                    // The media is cast to app.media.Movie, as it also is in the Appnext and
                    // Appodeal branches, so those networks need a Movie instance.
                    IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoListener2((app.media.Movie) media, holder,type));
                }
                else if (holder.outer.context.getString(R.string.appnext).equals(adNetwork))
                {
                    // A new RewardedVideo is built on each tap from the configured placement id.
                    // The closed listener carries the media, holder and type on to the next step.
                    RewardedVideo rewardedVideoApi = new RewardedVideo(holder.outer.context, holder.outer.settingsProvider.get().getAppnextPlacementId());
                    rewardedVideoApi.loadAd();
                    rewardedVideoApi.showAd();
                    rewardedVideoApi.setOnAdLoadedCallback(new AdLoadedListener(0));
                    rewardedVideoApi.setOnAdOpenedCallback(new AdOpenedListener2(0));
                    rewardedVideoApi.setOnAdClickedCallback(new AppnextClickListener(0));
                    rewardedVideoApi.setOnAdClosedCallback(new AdClosedListener((app.media.Movie) media,holder, type));
                    // Mode 0 makes AppnextErrorListener cast holder to
                    // SeasonAdapter.SeasonViewHolder.
                    rewardedVideoApi.setOnAdErrorCallback(new AppnextErrorListener(holder, 0));
                    rewardedVideoApi.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(10));
                }
                else if (holder.outer.context.getString(R.string.unityads).equals(adNetwork))
                {
                    UnityAds.load(holder.outer.settingsProvider.get().getUnityGameId(), new UnityAdLoadListener(media,holder,type));
                }
                else if (holder.outer.context.getString(R.string.admob).equals(adNetwork))
                {
                    // Uses the ad preloaded on the outer object. When it is null, only a toast is
                    // shown.
                    RewardedAd mRewardedAd = holder.outer.rewardedAd;
                    if (mRewardedAd == null) {
                        Toast.makeText(holder.outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

                    }
                    else {
                        mRewardedAd.setFullScreenContentCallback(new FullScreenAdCallback2(holder));
                        holder.outer.rewardedAd.show((BaseActivity) holder.outer.context, new com.applovin.exoplayer2.a.k0_2(1, holder, type, media));
                    }
                }
                else if (holder.outer.context.getString(R.string.facebook).equals(adNetwork))
                {
                    // Creates a fresh interstitial for each tap. Its dismiss listener holds the
                    // holder, the ad, the type and the media.
                    InterstitialAd interstitialAd = new InterstitialAd(holder.outer.context, holder.outer.settingsProvider.get().getFacebookPlacementId());
                    InterstitialDismissListener interstitialDismissListener = new InterstitialDismissListener(holder, interstitialAd,type,media);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialDismissListener).build());
                }
                else if (holder.outer.context.getString(R.string.appodeal).equals(adNetwork))
                {
                    // The cast requires the context to be a BaseActivity.
                    Appodeal.show((BaseActivity) holder.outer.context,Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener3((app.media.Movie) media,holder,type));
                }
                // Dismissed right away. Later ad callbacks rely only on the objects captured in
                // their listeners.
                dialog.dismiss();
                return;
            }

            case 2:
            {
                QualityCallback callback = (QualityCallback) target;
                ArrayList<Link> links = (ArrayList<Link>) payload;
                MediaItem media = (MediaItem) extra;

                SeasonAdapter.SeasonViewHolder holder = callback.holder;
                // Casts the first link of the first season of the first season group. Media with
                // no season group throws here.
                AppUtils.startWebCast(holder.outer.context,links.get(0).url,
                        (Season) ((SeasonGroup) media.getSeasonGroups().get(0)).getSeasons().get(0),
                        holder.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 3:
            {
                // Uses the same season lookup as case 2, but loads the link through
                // loadEpisodeLink with the season holder behind the nested item holder.
                SeasonAdapter.SeasonViewHolder.SeasonItemHolder itemHolder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) target;
                ArrayList<Link> links = (ArrayList<Link>) payload;
                MediaItem media = (MediaItem) extra;

                SeasonAdapter.SeasonViewHolder holder = itemHolder.outer;
                AppUtils.loadEpisodeLink(holder.outer.context,links.get(0).url,
                        (Season) ((SeasonGroup) media.getSeasonGroups().get(0)).getSeasons().get(0),
                        holder.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 4:
            {
                EpisodeFragment.EpisodeHolder holder = (EpisodeFragment.EpisodeHolder) target;
                // Here payload is a single URL string, not a link list.
                String url = (String) payload;
                MovieItem movie = (MovieItem) extra;

                EpisodeFragment fragment = holder.outer;
                AppUtils.playMovieLink(fragment.context,url, movie,fragment.settingsProvider);
                dialog.hide();
                return;
            }

            case 5:
            {
                // Loads the first link for the movie with the episode fragment reached through the
                // callback's host.
                StreamSelectCallback callback = (StreamSelectCallback) target;
                ArrayList<Link> links = (ArrayList<Link>) payload;
                MovieItem movie = (MovieItem) extra;
                EpisodeFragment.EpisodeHolder holder = callback.host;
                AppUtils.loadMovieLink(holder.outer.context,links.get(0).url, movie,holder.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 6:
            {
                // Follows the same network dispatch as case 1 for the cast session screen, with
                // context, settings and preloaded ads taken from listener.outer. No loading toast
                // is shown first.
                CastManager.CastSessionListener listener = (CastManager.CastSessionListener) target;
                MediaItem media = (MediaItem) extra;
                String type = (String) payload;
                CastManager manager = listener.outer;
                String adNetwork = manager.settingsProvider.get().getAdNetwork();
                if (manager.context.getString(R.string.applovin).equals(adNetwork))
                {
                    if (manager.applovinAd.isReady()) {
                        manager.applovinAd.showAd();
                    }
                    manager.applovinAd.setListener(new CastPlayListener(media,listener, type));
                }
                else if (manager.context.getString(R.string.vungle).equals(adNetwork))
                {
                    // Loads the Vungle ad and then requests playback straight away.
                    // CastPlayCallback carries the media, listener and type.
                    Vungle.loadAd(manager.settingsProvider.get().getVungleAppId(), new CastLoadCallback() );
                    Vungle.playAd(manager.settingsProvider.get().getVungleAppId(),new AdConfig(),new CastPlayCallback(media,listener, type));
                }
                else if (manager.context.getString(R.string.ironsource).equals(adNetwork))
                {
                    IronSource.showRewardedVideo(manager.settingsProvider.get().getIronSourceAppKey());
                    // Sets the listener through setRewardedVideoListener, where case 1 uses
                    // setLevelPlayRewardedVideoListener.
                    IronSource.setRewardedVideoListener(new CastRewardListener(media,listener, type));
                }
                else if (manager.context.getString(R.string.appnext).equals(adNetwork))
                {
                    RewardedVideo rewarded = new RewardedVideo(manager.context, manager.settingsProvider.get().getAppnextPlacementId());
                    rewarded.loadAd();
                    rewarded.showAd();
                    rewarded.setOnAdLoadedCallback(new AdLoadedListener(3));
                    rewarded.setOnAdOpenedCallback(new AdOpenedListener2(3));
                    rewarded.setOnAdClickedCallback(new AppnextClickListener(3));
                    rewarded.setOnAdClosedCallback(new CastClosedListener(listener, rewarded, type,media));
                    // AppnextErrorListener's mode 1 branch expects this session listener, not a
                    // season holder.
                    rewarded.setOnAdErrorCallback(new AppnextErrorListener(listener, 1));
                    rewarded.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(11));
                }
                else if (manager.context.getString(R.string.unityads).equals(adNetwork))
                {
                    UnityAds.load(manager.settingsProvider.get().getUnityGameId(), new CastUnityListener(media,listener,type));
                }
                else if (manager.context.getString(R.string.admob).equals(adNetwork))
                {
                    RewardedAd mRewardedAd = manager.rewardedAd;
                    if (mRewardedAd == null) {
                        Toast.makeText(manager.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

                    }
                    else {
                        mRewardedAd.setFullScreenContentCallback(new CastFullScreenCallback(listener));
                        manager.rewardedAd.show((BaseActivity) manager.context, new com.applovin.exoplayer2.a.CastListRewardListener(2, listener, type, media));
                    }
                }
                else if (manager.context.getString(R.string.facebook).equals(adNetwork))
                {
                    InterstitialAd interstitialAd = new InterstitialAd(manager.context, manager.settingsProvider.get().getFacebookPlacementId());
                    CastInterstitialDismiss interstitialDismissListener = new CastInterstitialDismiss(listener, interstitialAd,type,media);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialDismissListener).build());
                }
                else if (manager.context.getString(R.string.appodeal).equals(adNetwork))
                {
                    Appodeal.show((BaseActivity) manager.context,Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new CastAppodealListener(media,listener,type));
                }
                dialog.dismiss();
                return;
            }

            case 7:
            {
                // Payload is the Season and extra is the URL. Media and settings come from the
                // CheckoutDialog itself, and true is passed as the final startEpisodePlayer
                // argument.
                CheckoutDialog checkoutDialog = (CheckoutDialog) target;
                String url = (String) extra;
                Season season = (Season) payload;
                AppUtils.startEpisodePlayer(checkoutDialog.context,url,checkoutDialog.media,checkoutDialog.settingsProvider,season,true);
                dialog.dismiss();
                return;
            }

            case 8:
            {
                // Opens the first link for the season in extra, using the context of the AdStatus
                // behind the item holder.
                CheckoutDialog.AdStatus.CheckoutItemHolder itemHolder = (CheckoutDialog.AdStatus.CheckoutItemHolder) target;
                ArrayList<Link> links = (ArrayList<Link>) payload;
                Season season = (Season) extra;
                CheckoutDialog.AdStatus status = itemHolder.outer;
                AppUtils.openEpisodeLink(status.outer.context,links.get(0).url,season,status.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 9:
            {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) target;
                MovieItem movie = (MovieItem) extra;
                ArrayList<Link> links = (ArrayList<Link>) payload;
                String url = links.get(0).url;
                int position = EpisodeDetailsActivity.SELECTED_POSITION;
                // Passes the movie and the first link's URL to the activity that the callback
                // holds.
                callback.activity.playEpisodeStream(movie, url);
                dialog.hide();
                return;
            }

            default:
            {
                // Extra must be a CommentsResponse with at least one season, or the lookup below
                // throws.
                StreamQualityListener listener = (StreamQualityListener) target;
                ArrayList<Link> links = (ArrayList<Link>) payload;
                CommentsResponse response = (CommentsResponse) extra;
                var observer = listener.observer;
                AppUtils.startWebCast(observer.outer.outer.context,links.get(0).url,
                        (Season) response.getSeasons().get(0),observer.outer.outer.settingsProvider);
                dialog.hide();
                return;
            }
        }
    }

    /**
     * When the second argument is not statically Serializable, this overload is chosen and stores
     * that argument as extra, not payload.
     */
    public RewardActionClickListener(Object target,
                                     Object extra,
                                     Object payload,
                                     Dialog dialog,
                                     int caseId)
    {
        this.caseId=caseId;
        this.target=target;
        this.extra=extra;
        this.payload=payload;
        this.dialog=dialog;
    }
}
