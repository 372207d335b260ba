package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ads.AdClosedListener;
import app.ads.AdErrorListener;
import app.ads.AdMobLoadCallbackAlt;
import app.ads.AppnextClickedListener;
import app.ads.AppnextLoadedListener;
import app.ads.AppnextOpenedListener;
import app.ads.AppodealInterstitialListener;
import app.ads.LiveTvListAdapter;
import app.ads.UnityLoadListenerAlt;
import app.media.MediaItem;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sylario.R;
import com.sylario.ui.base.RewardedAds;
import com.unity3d.ads.UnityAds;

import settings.Settings;

/**
 * The "watch ads to play" button of a watch-to-unlock dialog. kind picks the screen: 0 an anime
 * episode (AnimeDetailsActivity, AdPlacement, MediaItem), 4 a live channel (LiveTvViewHolder,
 * MediaItem). The dialog closes and a rewarded ad of the network the settings name shows (for the
 * anime, DialogActionListener's action 0; for the channel the interstitial of the list's default
 * network (AdMob, Unity, Appodeal, Appnext), else a rewarded Facebook or AdMob ad); it plays the item.
 */
public final class WatchAdsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object placement;
    public final Object item;
    public final Dialog dialog;

    public WatchAdsClickListener(Object owner, Object placement, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.placement = placement;
        this.item = item;
        this.dialog = dialog;
    }

    public WatchAdsClickListener(int kind, Object owner, Object item, Dialog dialog) {
        this(owner, null, item, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The anime screen's rewarded ad for its episode is DialogActionListener's action 0.
                new DialogActionListener(owner, placement, item, dialog, 0).onClick(view);
                return;
            }
            case 2: {
                // The web-cast row of the player sheet of a home row's episode (StreamResultCallback).
                app.player.ui.MovieDetailsFragment.EpisodeItemHandler handler = ((app.player.ui.StreamResultCallback) owner).handler;
                series.MovieItem episode = (series.MovieItem) item;
                app.util.AppUtils.startWebCast(handler.fragment.context, episode.getLink(), episode, handler.fragment.settingsProvider);
                dialog.hide();
                return;
            }
            case 4: {
                LiveTvListAdapter.LiveTvViewHolder holder = (LiveTvListAdapter.LiveTvViewHolder) owner;
                LiveTvListAdapter adapter = holder.adapter;
                MediaItem liveTv = (MediaItem) item;
                Activity activity = (Activity) adapter.context;
                Settings settings = adapter.settingsProvider.getSettings();
                dialog.dismiss();
                // The network the list preloads for (its default) shows its interstitial through the
                // channel list's own listeners; the channel plays when the ad is done.
                String network = settings.getDefaultNetworkAds();
                if (activity.getString(R.string.admob).equals(network)) {
                    InterstitialAd.load(activity, settings.getAdmobInterstitialId(), new AdRequest.Builder().build(),
                            new AdMobLoadCallbackAlt(adapter, liveTv));
                    return;
                } else if (activity.getString(R.string.unityads).equals(network)) {
                    UnityAds.load(settings.getUnityPlacementId(), new UnityLoadListenerAlt(adapter, liveTv));
                    return;
                } else if (activity.getString(R.string.appodeal).equals(network)) {
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(adapter, liveTv));
                    Appodeal.show(activity, Appodeal.INTERSTITIAL);
                    return;
                } else if (activity.getString(R.string.appnext).equals(network)) {
                    adapter.interstitial.setOnAdLoadedCallback(new AppnextLoadedListener(1));
                    adapter.interstitial.setOnAdOpenedCallback(new AppnextOpenedListener(1));
                    adapter.interstitial.setOnAdClickedCallback(new AppnextClickedListener(1));
                    adapter.interstitial.setOnAdClosedCallback(new AdClosedListener(holder, liveTv));
                    adapter.interstitial.setOnAdErrorCallback(new AdErrorListener(1));
                    adapter.interstitial.showAd();
                    return;
                }
                Runnable reward = () -> LiveTvListAdapter.playLiveTv(adapter, liveTv);
                if ("Facebook".equals(adapter.settingsProvider.getSettings().getRewardedAdNetwork())) {
                    RewardedAds.showFacebook(activity, adapter.settingsProvider.getSettings().getFacebookInterstitialUnitId(), reward);
                } else {
                    RewardedAds.showAdmob(activity, adapter.settingsProvider.getSettings().getAdmobRewardedUnitId(), reward);
                }
                return;
            }
            default:
                throw new IllegalStateException("No watch-ads action for kind " + kind);
        }
    }
}
