/*
 * Drives one Facebook interstitial. When the ad loads, the listener shows the stored
 * InterstitialAd, and when the user dismisses it the placement's reward is granted through the
 * episode flow. Errors, clicks, display and impression events do nothing, so a failed load grants
 * no reward.
 */
package app.stream;

import media.AdPlacement;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener
{
    public final InterstitialAd ad;
    public final DownloadScreen.EpisodeHolder flow;
    public final AdPlacement placement;
    
    public FacebookInterstitialListener(DownloadScreen.EpisodeHolder flow, InterstitialAd ad, AdPlacement placement)
    {
        this.flow = flow;
        this.ad = ad;
        this.placement = placement;
    }
    @Override
    public final void onInterstitialDisplayed(Ad ad)
    {
    }
    
    @Override
    public final void onInterstitialDismissed(Ad ad)
    {
        flow.grantReward(placement);
    }
    
    @Override
    public final void onError(Ad ad, AdError adError)
    {
    }
    
    @Override
    public final void onAdLoaded(Ad ad)
    {
        // Uses the field rather than the callback argument, so show is called on the
        // InterstitialAd this listener was built with.
        this.ad.show();
    }
    
    @Override
    public final void onAdClicked(Ad ad)
    {
    }
    
    @Override
    public final void onLoggingImpression(Ad ad)
    {
    }
    
}
