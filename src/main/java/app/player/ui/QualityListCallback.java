/*
 * Receives the resolved stream options for one episode from a LinkResolver. With several qualities
 * it shows a cancelable list of their names, and a tap goes to QualityChoiceListener with this
 * callback, the list and the movie. With one quality it opens the player on the first option, and
 * a resolver error shows a short toast.
 */
package app.player.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;

import series.MovieItem;
import streams.StreamOption;
import resolver.LinkResolver;

public final class QualityListCallback implements LinkResolver.ActionHolder {
	public final MovieItem media;
	public final EpisodesAdapter.EpisodeViewHolder owner;

	public QualityListCallback(EpisodesAdapter.EpisodeViewHolder owner, MovieItem media) {
		super();
		this.owner = owner;
		this.media = media;
	}

	@Override
	public final void onQualities(ArrayList<StreamOption> qualities, boolean hasMultipleQualities) {
		MovieItem movie = this.media;
		EpisodesAdapter.EpisodeViewHolder episodeViewHolder = this.owner;
		int i = 0;

		// Only the multiple-qualities path checks for null: a null list there shows a "NULL"
		// toast, but the single path calls qualities.get(0) and needs a non-empty list.
		if (hasMultipleQualities) {
			if (qualities != null) {
				// Names are copied in list order, so a tapped position in the dialog is also the
				// index into qualities.
				final CharSequence[] qualityNames = new CharSequence[qualities.size()];
				while (i < qualities.size()) {
					qualityNames[i] = qualities.get(i).name;
					i++;
				}

				final AlertDialog.Builder builder = new AlertDialog.Builder(episodeViewHolder.adapter.context, R.style.MyAlertDialogTheme);
				builder.setTitle(episodeViewHolder.adapter.context.getString(R.string.select_qualities));
				builder.setCancelable(true);
				builder.setItems(qualityNames, new QualityChoiceListener(this, qualities, movie));
				builder.show();
			} else Toast.makeText(episodeViewHolder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
		} else EpisodesAdapter.EpisodeViewHolder.openPlayer(episodeViewHolder, (episodes.Episode2) movie, qualities.get(0).link);
	}

	@Override
	public final void onError() {
		Toast.makeText(this.owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
	}
}
