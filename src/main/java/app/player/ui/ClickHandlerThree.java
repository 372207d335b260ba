package app.player.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.sylario.R;
import com.sylario.ui.base.RewardedAds;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import episodes.Episode2;
import settings.Settings;

/**
 * Click listener merged for several screens; kind picks the branch and how first, second and
 * third are read.
 * 0: "watch ads to play" in an episode row's subscribe dialog (first the row, second the episode,
 * third the dialog): the dialog closes, a rewarded ad of the network the settings name runs (each
 * network through its first-commit callback of the row) and the episode plays once it is watched.
 * 2: the share icon of a live stream's screen (first the screen, second the title, third the
 * stream id): the title is shared as text with the app's name and address (RewardAdClickListener
 * case 4).
 */
public final class ClickHandlerThree implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandlerThree(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MovieDetailsFragment.EpisodeItemHandler handler = (MovieDetailsFragment.EpisodeItemHandler) first;
                Episode2 episode = (Episode2) second;
                Dialog dialog = (Dialog) third;
                MovieDetailsFragment adapter = handler.outer;
                Activity activity = adapter.activity != null ? adapter.activity : (Activity) adapter.context;
                Settings settings = adapter.settingsManager.getSettings();
                dialog.dismiss();
                Runnable reward = () -> handler.playEpisode(episode);
                String network = settings.getRewardedAdNetwork();
                if ("Facebook".equals(network)) {
                    com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(activity, settings.getFacebookInterstitialUnitId());
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new InterstitialListener((EpisodeItemHandler) handler, facebookAd, episode)).build());
                } else if (activity.getString(R.string.applovin).equals(network)) {
                    MaxRewardedAd maxAd = MaxRewardedAd.getInstance(settings.getApplovinRewardedUnitId(), activity);
                    maxAd.setListener(new RewardedAdCompletionListener(handler, episode));
                    maxAd.loadAd();
                    if (maxAd.isReady()) {
                        maxAd.showAd();
                    }
                } else if (activity.getString(R.string.ironsource).equals(network)) {
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener2(handler, episode));
                    IronSource.showRewardedVideo(settings.getIronsourceRewardedPlacement());
                } else if (activity.getString(R.string.unityads).equals(network)) {
                    UnityAds.load(settings.getUnityRewardPlacementId(), new UnityAdsLoadListener(handler, episode));
                } else if (activity.getString(R.string.appodeal).equals(network)) {
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoFinishListener((EpisodeItemHandler) handler, episode));
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                } else if (activity.getString(R.string.vungle).equals(network)) {
                    Vungle.playAd(settings.getVunglePlacement(), new AdConfig(), new VungleAdCallback2((EpisodeItemHandler) handler, episode));
                } else if (activity.getString(R.string.appnext).equals(network)) {
                    RewardedVideo video = new RewardedVideo(activity, settings.getAppnextPlacementId());
                    video.setOnAdLoadedCallback((bannerId, creativeType) -> video.showAd());
                    video.setOnAdClosedCallback(reward::run);
                    video.setOnAdOpenedCallback(new AdOpenedListener());
                    video.setOnAdErrorCallback(new AdErrorToast(handler));
                    video.loadAd();
                } else {
                    RewardedAds.showAdmob(activity, settings.getAdmobRewardedUnitId(), reward);
                }
                return;
            }
            case 2:
                new app.listeners.RewardAdClickListener(4, first, second, third).onClick(view);
                return;
            default:
                throw new IllegalStateException("No click action for kind " + kind);
        }
    }
}
