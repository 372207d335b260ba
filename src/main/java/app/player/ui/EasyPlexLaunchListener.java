/*
 * Starts the full-screen player for one episode of a series when its option is tapped in a dialog.
 * The constructor captures the episode index and all display metadata; onClick builds a
 * PlaybackRequest from that metadata and from the episode at index in the first season of the
 * first series. The request is stored on the season adapter and then put into the intent from
 * there. The dialog is hidden after the activity is started.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;
import app.playback.PlaybackRequest;

public final class EasyPlexLaunchListener implements View.OnClickListener {
	public final float ratio;
	public final Integer season, startMinute, endMinute;
	public final String title, poster, tagline, country, network, language, studio, mediaKey, description;
	public final int index;
	public final Movie media;
	public final SeasonAdapter.SeasonViewHolder owner;
	public final Dialog dialog;

	public EasyPlexLaunchListener(SeasonAdapter.SeasonViewHolder owner, Movie media, int index, String title, String poster, Integer season, String tagline, String country, String network, String language, String studio, String mediaKey, String description, Integer startMinute, Integer endMinute, float ratio, Dialog dialog) {
		super();
		this.owner = owner;
		this.media = media;
		this.index = index;
		this.title = title;
		this.poster = poster;
		this.season = season;
		this.tagline = tagline;
		this.country = country;
		this.network = network;
		this.language = language;
		this.studio = studio;
		this.mediaKey = mediaKey;
		this.description = description;
		this.startMinute = startMinute;
		this.endMinute = endMinute;
		this.ratio = ratio;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The fields are copied into locals of the same names; the build call below reads only
		// these locals.
		String title = this.title, poster = this.poster, tagline = this.tagline, country = this.country, network = this.network, language = this.language, studio = this.studio, mediaKey = this.mediaKey, description = this.description;
		Integer season = this.season, startMinute = this.startMinute, endMinute = this.endMinute;
		float ratio = this.ratio;

		SeasonAdapter.SeasonViewHolder seasonViewHolder = this.owner;
		Movie media = this.media;

		// The episode is looked up again for each of its fields, and the media type is fixed to
		// "anime"; an index past the first season's episodes throws IndexOutOfBoundsException.
		PlaybackRequest request = PlaybackRequest.build(
				media.getId(),
				null,
				media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getQualityName(),
				"anime",
				title,
				media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getUrl(),
				poster, null, season, tagline,
				country, network, language, studio,
				null, mediaKey, media.getYear(),
				media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getSize(),
				null, description, startMinute, endMinute,
				seasonViewHolder.adapter.lastPosition, media.getTitle(), ratio,
				media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getHeader(),
				media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getReferer(),
				media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getSubtitle());

		SeasonAdapter seasonAdapter = seasonViewHolder.adapter;
		// The request is kept on the shared adapter before the intent reads it back from there, so
		// this assignment must come before putExtra.
		seasonAdapter.request = request;

		Intent intent = new Intent(seasonAdapter.context, EasyPlexMainPlayer.class);
		intent.putExtra("easyplex_media_key", seasonAdapter.request);
		intent.putExtra("movie", media);

		seasonAdapter.context.startActivity(intent);
		dialog.hide();
	}
}
