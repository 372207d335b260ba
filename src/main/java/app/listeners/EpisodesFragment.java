/*
 * Fragment that lists a series' episodes for the season picked in a spinner. onCreateView inflates
 * the binding, reads the MediaItem from the "serieDetail" argument, removes seasons named
 * "Specials" and fills the spinner. Each selection writes the season id into the view model,
 * builds a new AdController from the item and the injected dependencies, and sets it as the list
 * adapter. The injected fields must be set before onCreateView runs, and onDestroyView clears the
 * adapter and the binding once the view is gone.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylario.R;
import com.sylario.di.Injectable;
import com.sylario.ui.viewmodels.AnimeViewModel;

import java.util.Iterator;

import javax.inject.Inject;

import app.binding.LayoutEpisodesFragmentBinding;
import functions.SeasonEpisodesFunction;
import genres.GenreItem;
import app.auth.AuthManager;
import settings.SettingsProvider;
import app.media.MediaItem;
import repository.MediaRepository;
import app.groups.MediaGroup;

public class EpisodesFragment extends Fragment implements Injectable
{
	/**
	 * After onCreateView it holds the name of the last genre in the item's list, and it is passed
	 * to each AdController; on the first run it stays null if there are no genres.
	 */
	public String lastEpisodeTitle;

	public LayoutEpisodesFragmentBinding binding;

	@Inject
	public ViewModelProvider.Factory viewModelFactory;

	public AnimeViewModel viewModel;

	@Inject
	public AuthManager navigator;

	@Inject
	public MediaRepository commentsRepository;

	@Inject
	public SharedPreferences preferences;

	@Inject
	public AuthManager userConfig;

	@Inject
	public SettingsProvider userSession;

	/**
	 * Replaced by a new instance on every spinner selection.
	 */
	public AdController adapter;


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = (LayoutEpisodesFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_episodes_fragment, container, false, null);
		viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
		binding.episodesList.setLayoutManager(new LinearLayoutManager(requireActivity()));
		binding.episodesList.setItemViewCacheSize(4);
		// The fragment must be created with a parcelable "serieDetail" argument; requireArguments
		// throws if no arguments were set.
		final MediaItem mediaItem = (MediaItem) requireArguments().getParcelable("serieDetail");

		for (final GenreItem g : mediaItem.getGenres())
		{
			lastEpisodeTitle = g.getName();
		}
		// With a null or empty season list the spinner is never filled and the list never gets an
		// adapter.
		if (mediaItem.getSeasons() != null && !mediaItem.getSeasons().isEmpty())
		{
			final Iterator<MediaGroup> itr = mediaItem.getSeasons().iterator();

			// Specials are not listed as a season
			while (itr.hasNext())
			{
				if (itr.next().getName().equals("Specials"))
				{
					// Removing through the iterator changes the item's own season list without a
					// ConcurrentModificationException, and the spinner then receives the reduced
					// list.
					itr.remove();
				}
			}

			binding.seasonsSpinner.setItem(mediaItem.getSeasons());
			binding.seasonsSpinner.setSelection(0);
			binding.seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
				{
					final MediaGroup group = (MediaGroup) adapterView.getItemAtPosition(i);
					final String groupId = String.valueOf(group.getId());
					final String groupTitle = group.getName();
					final String shareId = group.getNumber();

					viewModel.selectedSeason.setValue(groupId);

					adapter = new AdController(mediaItem.getId(), shareId, groupId, groupTitle, preferences, userConfig, userSession, commentsRepository, mediaItem.getTitle(), mediaItem.getPremium(), navigator, requireActivity(), mediaItem.getPoster(), mediaItem, lastEpisodeTitle, mediaItem.getLink());

					// switchMap reruns SeasonEpisodesFunction whenever selectedSeason changes, and
					// the observer is bound to the view lifecycle, so it stops when the view is
					// destroyed.
					androidx.lifecycle.Transformations.switchMap(viewModel.selectedSeason, new SeasonEpisodesFunction(viewModel)).observe(getViewLifecycleOwner(), new androidx.lifecycle.AdapterFillObserver(EpisodesFragment.this, 1));

					binding.episodesList.setAdapter(adapter);
				}

				@Override
				public final void onNothingSelected(AdapterView<?> adapterView)
				{

				}
			});
		}
		return binding.getRoot();
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// The adapter and the ad views are cleared while the binding is still valid; after this
		// the binding is null, so no code may reach it until the next onCreateView.
		binding.episodesList.setAdapter(null);
		binding.adContainer.removeAllViews();
		binding = null;
	}
}
