/*
 * Listens to a Unity ad shown on the series screen and reacts only when the show reports
 * COMPLETED. It then passes the stored placement and media item to the activity's episode-stream
 * loader. Clicks, starts and failures are ignored, so a failed ad leaves playback unstarted with
 * no message.
 */
package app.listeners2;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import media.AdPlacement;
import app.media.MediaItem;

/**
 * Starts the episode stream when a Unity ad has been watched to the end.
 */
public final class UnityAdsShowListener implements IUnityAdsShowListener {
	public final SerieDetailsActivity activity;
	public final AdPlacement seriesCallback;
	public final MediaItem episodeCallback;

	public UnityAdsShowListener(AdPlacement seriesCallback, MediaItem episodeCallback, SerieDetailsActivity serieDetailsActivity) {
		this.activity = serieDetailsActivity;
		this.seriesCallback = seriesCallback;
		this.episodeCallback = episodeCallback;
	}

	@Override
	public final void onUnityAdsShowClick(String str) {
	}

	@Override
	public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
		// A SKIPPED state, or any state other than COMPLETED, loads nothing.
		if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
			activity.loadEpisodeStream(seriesCallback, episodeCallback);
		}
	}

	@Override
	public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
	}

	@Override
	public final void onUnityAdsShowStart(String str) {
	}
}
