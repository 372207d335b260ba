/*
 * Shows a rewarded ad from the network named in settings when the dialog's button is clicked, then
 * dismisses the dialog. When n is 0 it works through an AdController reached from an
 * AdController.AdControllerAction holder, with an AnimeDetailsActivity context. Any other n uses a
 * CheckoutDialog reached from a CheckoutDialog.AdStatus holder, with a SerieDetailsActivity
 * context. Both paths compare the configured network with string resources in the same order and
 * start that network's ad. The holder, the immediate flag, the episode and the position go to the
 * listener that handles its events.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppnextClickedCallback;
import app.ads.AppnextErrorListener;
import app.ads.AppnextLoadedCallback;
import app.ads.AppnextOpenedCallback;
import app.callbacks.VideoEndedCallback;
import app.episodes.Episode;
import app.listeners2.AdClosedListener;
import app.listeners2.AdmobDismissListener;
import app.listeners2.AppodealRewardedListener;
import app.listeners2.CheckoutDialog;
import app.listeners2.FacebookAdListener;
import app.listeners2.LevelPlayRewardedListener;
import app.listeners2.MaxRewardedListener;
import app.listeners2.RewardEarnedListener;
import app.listeners2.UnityAdLoadedListener;
import app.listeners2.VungleRewardListener;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

/**
 * A Listener Class that contains onClick method for a rewarded ad .
 */
public final class RewardedAdClickListener implements View.OnClickListener {
    /**
     * Declared as a view holder, but cast in onClick to AdController.AdControllerAction or
     * CheckoutDialog.AdStatus depending on n; that object's owner supplies the context, settings
     * and ad instances.
     */
    public final RecyclerView.ViewHolder holder;
    public final Episode item;
    public final int position;
    /**
     * Forwarded unchanged to each reward listener; LevelPlayRewardListener receives it as its
     * rewarded flag and uses it to choose between two reward handlers.
     */
    public final boolean immediate;
    public final Dialog dialog;

    /**
     * 0 selects the AdController path; every other value selects the CheckoutDialog path.
     */
    public final int n;

    @Override
    public final void onClick(View view) {
        switch (this.n) {
            case 0: {
                AdController.AdControllerAction holder = (AdController.AdControllerAction) this.holder;
                AdController adController = holder.owner;
                Episode item = (Episode) this.item;
                int position = (int) this.position;
                // The first network whose string resource equals this value is used. If none
                // matches, a null value included, no ad is requested but the dialog is still
                // dismissed below.
                String ad_network = adController.settingsProvider.getSettings().getRewardedAdNetwork();
                if(adController.context.getString(R.string.applovin).equals(ad_network)) {
                    // This cast needs the AdController to hold an AnimeDetailsActivity as its
                    // context; the AdMob and Appodeal branches below need the same, or they throw
                    // ClassCastException.
                    adController.maxRewardedAd = MaxRewardedAd.getInstance( adController.settingsProvider.getSettings().getApplovinRewardedUnitId(), ((AnimeDetailsActivity) adController.context) );
                    adController.maxRewardedAd.loadAd();
                    // showAd runs only if the ad reports ready right after loadAd is called;
                    // otherwise nothing is shown on this click.
                    if (adController.maxRewardedAd.isReady()) {
                        adController.maxRewardedAd.showAd();
                    }
                    adController.maxRewardedAd.setListener( new RewardedAdListener( holder , immediate , item , position ));
                } else if( adController.context.getString(R.string.vungle).equals(ad_network)) {
                    Vungle.playAd( adController.settingsProvider.getSettings().getVungleRewardedPlacementId() , new AdConfig() , new VungleRewardCallback( holder, immediate , item, position));
                } else if (adController.context.getString(R.string.appnext).equals(ad_network)) {
                    // The ad is shown first and its callbacks attached afterwards; only the closed
                    // callback carries the reward arguments, while the others get just a constant.
                    adController.appnextAd.showAd();
                    adController.appnextAd.setOnAdLoadedCallback(new AppnextAdLoadedCallback(0));
                    adController.appnextAd.setOnAdOpenedCallback(new AdOpenedListener(0));
                    adController.appnextAd.setOnAdClickedCallback(new AdClickListener(0));
                    adController.appnextAd.setOnAdClosedCallback(new AdCloseCallback( holder , immediate , item, position));
                    adController.appnextAd.setOnAdErrorCallback(new AdErrorLogger(0));
                    adController.appnextAd.setOnVideoEndedCallback(new VideoEndedCallback(7));
                } else if (adController.context.getString(R.string.ironsource).equals(ad_network)) {
                    IronSource.showRewardedVideo(adController.settingsProvider.getSettings().getIronsourceRewardedPlacementName());
                    // The LevelPlayRewardListener set here acts only on the reward event and
                    // ignores the rest.
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(holder , immediate , item, position));
                } else if (adController.context.getString(R.string.unityads).equals(ad_network)) {
                    // Only a load is requested on this path; the reward arguments go to
                    // UnityAdLoadListener.
                    UnityAds.load(adController.settingsProvider.getSettings().getUnityRewardedPlacementId(), new UnityAdLoadListener( holder , immediate , item, position));
                } else if (adController.context.getString(R.string.admob).equals(ad_network)) {
                    // No load happens on this path: an ad must already be held in rewardedAd, or
                    // only a short toast is shown.
                    if (adController.rewardedAd == null) {
                        Toast.makeText(adController.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dismiss callback gets just the holder, while the reward listener
                        // passed to show gets all four values.
                        adController.rewardedAd.setFullScreenContentCallback(new AdDismissCallback( holder ));
                        adController.rewardedAd.show(((AnimeDetailsActivity) adController.context), new RewardListener( holder , immediate , item, position));
                    }
                } else if (adController.context.getString(R.string.appodeal).equals(ad_network)) {
                    Appodeal.show(((AnimeDetailsActivity) adController.context), Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener( holder , immediate , item, position));
                } else if (adController.context.getString(R.string.facebook).equals(ad_network)) {
                    // Builds a new interstitial from the interstitial unit id on each click and
                    // passes that ad object into its listener along with the reward arguments;
                    // only loadAd is called here.
                    InterstitialAd facebookInt = new InterstitialAd(adController.context, adController.settingsProvider.getSettings().getFacebookInterstitialUnitId());
                    FacebookRewardListener listener = new FacebookRewardListener( holder, facebookInt, immediate, item, position);
                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInt.buildLoadAdConfig().withAdListener(listener).build();
                    facebookInt.loadAd(loadAdConfig);
                }
                // Runs after every branch, including when no network matched and when the AdMob ad
                // was missing.
                dialog.dismiss();
            } break;
            default: {
                // Same network order as above, using the CheckoutDialog counterpart of each
                // listener; the context must be a SerieDetailsActivity for the AppLovin, AdMob and
                // Appodeal casts.
                CheckoutDialog.AdStatus holder = (CheckoutDialog.AdStatus) this.holder;
                CheckoutDialog adController = holder.owner;
                Episode item = (Episode) this.item;
                int position = (int) this.position;
                String ad_network = adController.settingsProvider.getSettings().getRewardedAdNetwork();
                if(adController.context.getString(R.string.applovin).equals(ad_network)) {
                    adController.maxRewardedAd = MaxRewardedAd.getInstance( adController.settingsProvider.getSettings().getApplovinRewardedUnitId(), ((SerieDetailsActivity) adController.context) );
                    adController.maxRewardedAd.loadAd();
                    if (adController.maxRewardedAd.isReady()) {
                        adController.maxRewardedAd.showAd();
                    }
                    adController.maxRewardedAd.setListener( new MaxRewardedListener( holder , immediate , item , position ));
                } else if( adController.context.getString(R.string.vungle).equals(ad_network)) {
                    Vungle.playAd( adController.settingsProvider.getSettings().getVungleRewardedPlacementId() , new AdConfig() , new VungleRewardListener( holder, immediate , item, position));
                } else if (adController.context.getString(R.string.appnext).equals(ad_network)) {
                    adController.appnextAd.showAd();
                    adController.appnextAd.setOnAdLoadedCallback(new AppnextLoadedCallback(1));
                    adController.appnextAd.setOnAdOpenedCallback(new AppnextOpenedCallback(1));
                    adController.appnextAd.setOnAdClickedCallback(new AppnextClickedCallback(1));
                    adController.appnextAd.setOnAdClosedCallback(new AdClosedListener( holder , immediate , item, position));
                    adController.appnextAd.setOnAdErrorCallback(new AppnextErrorListener(1));
                    adController.appnextAd.setOnVideoEndedCallback(new com.applovin.exoplayer2.e.b.d_2(6));
                } else if (adController.context.getString(R.string.ironsource).equals(ad_network)) {
                    IronSource.showRewardedVideo(adController.settingsProvider.getSettings().getIronsourceRewardedPlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedListener( holder , immediate , item, position));
                } else if (adController.context.getString(R.string.unityads).equals(ad_network)) {
                    UnityAds.load(adController.settingsProvider.getSettings().getUnityRewardedPlacementId(), new UnityAdLoadedListener( holder , immediate , item, position));
                } else if (adController.context.getString(R.string.admob).equals(ad_network)) {
                    if (adController.rewardedAd == null) {
                        Toast.makeText(adController.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        adController.rewardedAd.setFullScreenContentCallback(new AdmobDismissListener( holder ));
                        adController.rewardedAd.show(((SerieDetailsActivity) adController.context), new RewardEarnedListener( holder , immediate , item, position));
                    }
                } else if (adController.context.getString(R.string.appodeal).equals(ad_network)) {
                    Appodeal.show(((SerieDetailsActivity) adController.context), Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardedListener( holder , immediate , item, position));
                } else if (adController.context.getString(R.string.facebook).equals(ad_network)) {
                    InterstitialAd facebookInt = new InterstitialAd(adController.context, adController.settingsProvider.getSettings().getFacebookInterstitialUnitId());
                    FacebookAdListener listener = new FacebookAdListener( holder, facebookInt, immediate, item, position);
                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInt.buildLoadAdConfig().withAdListener(listener).build();
                    facebookInt.loadAd(loadAdConfig);
                }
                // Dismissed right after the ad request is made in this method, whichever network
                // was chosen.
                dialog.dismiss();
            } break;
        }
    }

    /**
     * Stores the values used to build the reward listeners; n is read only when the click arrives.
     */
    public RewardedAdClickListener( RecyclerView.ViewHolder holder, Episode item , int position , boolean immediate , Dialog dialog , int n) {
        this.n = n;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.immediate = immediate;
        this.dialog = dialog;
    }
}
