/*
 * Plays media once a rewarded video ad has been watched to the end. Only onRewardedVideoFinished
 * acts: it calls one of four play methods on the season row chosen by the type string. All the
 * other ad callbacks do nothing, so a failed or closed ad starts no playback.
 */
package app.player.ui;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.media.Movie;

public final class RewardedVideoListener3 implements RewardedVideoCallbacks {
	public final String type;
	public final Movie media;
	public final SeasonAdapter.SeasonViewHolder owner;

	public RewardedVideoListener3(Movie moviedata, SeasonAdapter.SeasonViewHolder holder, String type) {
		super();
		this.owner = holder;
		this.type = type;
		this.media = moviedata;
	}

	@Override
	public final void onRewardedVideoClicked() {
	}

	@Override
	public final void onRewardedVideoShown() {
	}

	@Override
	public final void onRewardedVideoShowFailed() {
	}

	@Override
	public final void onRewardedVideoFinished(double amount, String name) {
		// Switching on a null type throws NullPointerException, and any string other than the four
		// cases throws IllegalStateException; the reward amount and name are not used.
		switch (type) {
		case "movie":
			owner.playMovie(media);
			break;
		case "serie":
			owner.playSerie(media);
			break;
		case "anime":
			owner.playAnime(media);
			break;
		case "streaming":
			owner.playStreaming(media);
			break;
		default:
			throw new IllegalStateException("Unexpected value: " + type);
		}
	}

	@Override
	public final void onRewardedVideoLoaded(boolean precache) {
	}

	@Override
	public final void onRewardedVideoFailedToLoad() {
	}

	@Override
	public final void onRewardedVideoClosed(boolean finished) {
	}

	@Override
	public final void onRewardedVideoExpired() {
	}
}
