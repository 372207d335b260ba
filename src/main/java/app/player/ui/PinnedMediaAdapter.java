/*
 * Shows pinned media in a RecyclerView, one data-bound item_pinned row per Movie in items.
 * onBindViewHolder fills title, subtitle, badges, a half-scaled rating and the poster, and picks
 * click and long-click listeners by the movie's type string. Each PinnedViewHolder carries its
 * binding and a reference to the adapter for those listeners. context and items are public fields
 * that must be set before binding; a null items list just shows nothing.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.List;

import app.listeners.DialogClickListener2;
import app.listeners.DispatchClickListener;
import app.listeners.OpenMediaClickListener;
import app.media.Movie;
import bindings.PinnedItemBinding;
import app.util.AppUtils;

// adapter for pinned items
public final class PinnedMediaAdapter extends RecyclerView.Adapter {
	/**
	 * Set from outside; used only for loading posters.
	 */
	public Context context;
	/**
	 * May be null, in which case getItemCount reports zero rows.
	 */
	public List<Movie> items;

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PinnedViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pinned, parent, false, null));
	}

	// binds the list items to a view
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PinnedViewHolder pinnedViewHolder = (PinnedViewHolder) holder;
		PinnedMediaAdapter pinnedMediaAdapter = this;

		Movie movie = pinnedMediaAdapter.items.get(position);
		String title = movie.getTitle();
		String image = movie.getPoster();
		String rate = String.valueOf(movie.getRating());
		// The bar shows half the rating while the text keeps the raw value: a rating of 8.0 gives
		// 4.0 stars and the text "8.0".
		float rating = movie.getRating() / 2.0F;

		PinnedItemBinding binding = pinnedViewHolder.binding;
		
		// Rows are recycled, so both branches set the subtitle's visibility; setting it only when
		// present would leave a stale subtitle visible.
		if (movie.getSubtitle() != null) {
			binding.subtitleText.setText(movie.getSubtitle());
			binding.subtitleText.setVisibility(View.VISIBLE);
		} else binding.subtitleText.setVisibility(View.GONE);
		// The featured badge is reset before the type branches so a recycled row never keeps it;
		// only the "anime" and "serie" branches can show it again.
		binding.featuredBadge.setVisibility(View.GONE);

		// Type is compared by equals on the movie's value, so a null type throws
		// NullPointerException; any type other than the two strings gets the toast and open-media
		// listeners.
		if (movie.getType().equals("anime")) {
			binding.titleText.setText(title);

			if (movie.getFeatured() == 1)
				binding.featuredBadge.setVisibility(View.VISIBLE);

			binding.itemLayout.setOnLongClickListener(new SerieLongClickListener(pinnedViewHolder, movie, 3));
			binding.itemLayout.setOnClickListener(new DialogClickListener2(7, pinnedViewHolder, movie));
		} else if (movie.getType().equals("serie")) {
			binding.titleText.setText(title);

			if (movie.getFeatured() == 1)
				binding.featuredBadge.setVisibility(View.VISIBLE);

			binding.itemLayout.setOnLongClickListener(new AnimeLongClickListener(pinnedViewHolder, movie, 3));
			binding.itemLayout.setOnClickListener(new DispatchClickListener(8, pinnedViewHolder, movie));
		} else {
			binding.itemLayout.setOnLongClickListener(new ToastLongClickListener(pinnedViewHolder, movie, 3));
			binding.itemLayout.setOnClickListener(new OpenMediaClickListener(9, pinnedViewHolder, movie));
			binding.titleText.setText(title);
		}

		// The year badge is shown only when getYear() returns exactly 1; every other value hides
		// it.
		if (movie.getYear() == 1)
			binding.yearBadge.setVisibility(View.VISIBLE);
		else binding.yearBadge.setVisibility(View.GONE);

		binding.ratingBar.setRating(rating);
		binding.ratingText.setText(rate);

		// The poster is loaded with the adapter's context, which must be set by this point.
		AppUtils.loadPoster(pinnedMediaAdapter.context, binding.posterImage, image);
	}

	@Override
	public final int getItemCount() {
		return items != null ? items.size() : 0;
	}

	// RecyclerView viewHolder
	public final class PinnedViewHolder extends RecyclerView.ViewHolder {
		public static final int viewType = 0;
		public final PinnedItemBinding binding;
		/** The enclosing adapter, as the long-click listeners read it. */
		public final PinnedMediaAdapter outer = PinnedMediaAdapter.this;

		// constructor for PinnedViewHolder class
		public PinnedViewHolder(PinnedItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
