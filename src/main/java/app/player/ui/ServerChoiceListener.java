/*
 * Plays one episode chosen in a server dialog and then hides that dialog. The episode URL is taken
 * from index in the first season of the first series, and that season is passed as the media.
 * Action 0 uses playEpisode and any other value uses playEpisodeAlt.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.media.Movie;
import app.util.AppUtils;

public final class ServerChoiceListener implements View.OnClickListener {
	public final int action, index;
	public final SeasonAdapter.SeasonViewHolder owner;
	public final Movie media;
	public final Dialog dialog;

	public ServerChoiceListener(SeasonAdapter.SeasonViewHolder holder, Movie movie, int index, Dialog dialog, int action) {
		super();
		this.action = action;
		this.owner = holder;
		this.media = movie;
		this.index = index;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
		// Both branches differ only in the AppUtils method; an index past the first season's
		// episodes throws IndexOutOfBoundsException before the dialog is hidden.
		case 0: {
			SeasonAdapter.SeasonViewHolder seasonViewHolder = owner;
			AppUtils.playEpisode(seasonViewHolder.adapter.context,
					media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getUrl(),
					media.getSeries().get(0).getSeasons().get(0), seasonViewHolder.adapter.prefs);
			dialog.hide();
			break;
		}
		default: {
			SeasonAdapter.SeasonViewHolder seasonViewHolder = owner;
			AppUtils.playEpisodeAlt(seasonViewHolder.adapter.context,
					media.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getUrl(),
					media.getSeries().get(0).getSeasons().get(0), seasonViewHolder.adapter.prefs);
			dialog.hide();
			break;
		}
		}
	}
}
