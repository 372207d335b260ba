package app.cast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.media.MediaItem;
import cast.CastManager;

/**
 * AppLovin MAX rewarded ad that gates a title of the cast list: once the video completes, the
 * item opens by its type. The next ad starts loading as soon as this one is shown.
 */
public final class CastPlayListener implements MaxRewardedAdListener {

    public final MediaItem media;
    public final CastManager.CastSessionListener listener;
    public final String type;

    public CastPlayListener(MediaItem media, CastManager.CastSessionListener listener, String type) {
        this.media = media;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        listener.manager.applovinAd.loadAd();
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        CastRewards.open(listener, type, media);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
