package com.sylario.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sylario.R;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * The rewarded ads a details screen shows before it plays for a free user, one network each:
 * the reward runs once the network reports the ad watched (or closed, where the network has no
 * reward); a failed load shows a message and runs nothing.
 */
public final class RewardedAds {

    private RewardedAds() {
    }

    /** AdMob: loads a rewarded ad and shows it; the reward runs when the user earned it. */
    public static void showAdmob(Activity activity, String unitId, Runnable reward) {
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.show(activity, item -> reward.run());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                notReady(activity);
            }
        });
    }

    /** Facebook Audience Network: an interstitial; the reward runs when it is dismissed. */
    public static void showFacebook(Activity activity, String unitId, Runnable reward) {
        InterstitialAd ad = new InterstitialAd(activity, unitId);
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad a) {
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                reward.run();
            }

            @Override
            public void onError(Ad a, AdError error) {
                notReady(activity);
            }

            @Override
            public void onAdLoaded(Ad a) {
                ad.show();
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        }).build());
    }

    /** Vungle: plays the placement; the reward runs when Vungle reports it rewarded. */
    public static void showVungle(Activity activity, String placementId, Runnable reward) {
        Vungle.playAd(placementId, new AdConfig(), new com.vungle.warren.PlayAdCallback() {
            @Override
            public void onAdStart(String id) {
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            }

            @Override
            public void onAdEnd(String id) {
            }

            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onAdRewarded(String id) {
                reward.run();
            }

            @Override
            public void onAdLeftApplication(String id) {
            }

            @Override
            public void onError(String id, VungleException exception) {
                notReady(activity);
            }

            @Override
            public void onAdViewed(String id) {
            }

            @Override
            public void creativeId(String creativeId) {
            }
        });
    }

    /** Appnext: loads and shows a rewarded video; the reward runs when it is closed. */
    public static void showAppnext(Activity activity, String placementId, Runnable reward) {
        RewardedVideo video = new RewardedVideo(activity, placementId);
        video.setOnAdLoadedCallback((bannerId, creativeType) -> video.showAd());
        video.setOnAdClosedCallback(reward::run);
        video.setOnAdErrorCallback(error -> notReady(activity));
        video.loadAd();
    }

    private static void notReady(Activity activity) {
        Toast.makeText(activity, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
