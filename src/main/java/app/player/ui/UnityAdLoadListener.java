/*
 * Once a Unity Ads ad finishes loading for a season row, shows it in the adapter's context with
 * the placement id from settings. After the show completes, opens the media item according to its
 * type: streaming, anime, movie or serie. Load failures, show failures, clicks and starts are
 * ignored, so the item opens only after a completed show. The adapter's context must be a
 * BaseActivity.
 */
package app.player.ui;

import com.sylario.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final SeasonAdapter.SeasonViewHolder owner;
    public final String type;
    public final MediaItem item;

    public UnityAdLoadListener(MediaItem mediaItem, SeasonAdapter.SeasonViewHolder seasonViewHolder, String str) {
        this.owner = seasonViewHolder;
        this.type = str;
        this.item = mediaItem;
    }

    public final void onUnityAdsAdLoaded(String str) {
        SeasonAdapter seasonAdapter = owner.adapter;
        // The context is cast to BaseActivity, so any other context throws ClassCastException
        // before the ad is shown. The placement id is read from the settings each time an ad
        // loads.
        UnityAds.show((BaseActivity) seasonAdapter.context, seasonAdapter.settingsProvider.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            public final void onUnityAdsShowClick(String str) {

            }

            // Runs for every completion state passed in, whether the ad was skipped or finished,
            // because the state is never read.
            public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                String str2 = UnityAdLoadListener.this.type;
                str2.getClass();
                // A null type throws NullPointerException at getClass. An unknown type reaches the
                // default branch and throws IllegalStateException.
                switch (str2) {
                    case "streaming":
                        SeasonAdapter.SeasonViewHolder seasonViewHolder = UnityAdLoadListener.this.owner;
                        MediaItem mediaItem = UnityAdLoadListener.this.item;
                        int i2 = SeasonAdapter.SeasonViewHolder.viewType;
                        seasonViewHolder.openStreaming(mediaItem);
                        return;
                    case "anime":
                        SeasonAdapter.SeasonViewHolder seasonViewHolder2 = UnityAdLoadListener.this.owner;
                        MediaItem mediaItem2 = UnityAdLoadListener.this.item;
                        int i3 = SeasonAdapter.SeasonViewHolder.viewType;
                        seasonViewHolder2.openAnime(mediaItem2);
                        return;
                    case "movie":
                        SeasonAdapter.SeasonViewHolder seasonViewHolder3 = UnityAdLoadListener.this.owner;
                        MediaItem mediaItem3 = UnityAdLoadListener.this.item;
                        int i4 = SeasonAdapter.SeasonViewHolder.viewType;
                        seasonViewHolder3.openMovie(mediaItem3);
                        return;
                    case "serie":
                        SeasonAdapter.SeasonViewHolder seasonViewHolder4 = UnityAdLoadListener.this.owner;
                        MediaItem mediaItem4 = UnityAdLoadListener.this.item;
                        int i5 = SeasonAdapter.SeasonViewHolder.viewType;
                        seasonViewHolder4.openSerie(mediaItem4);
                        return;
                    default:
                        throw new IllegalStateException("Unexpected value: " + UnityAdLoadListener.this.type);
                }
            }

            // A failed show does nothing, so the item is not opened in that case.
            public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {

            }

            public final void onUnityAdsShowStart(String str) {

            }
        });
    }

    /**
     * A failed load also leaves the item unopened, since no show is attempted.
     */
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {

    }
}
