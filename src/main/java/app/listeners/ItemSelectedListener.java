/*
 * Reacts to a spinner choice of episode group for an anime. The chosen group's source id becomes
 * the view model's selected id, and a new AdController adapter is built for that source, quality
 * and player name. The episode LiveData derived from the selected id is then observed again.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.sylario.ui.animes.AnimeDetailsActivity;

import app.groups.MediaGroup;
import app.mappers.ViewModelMapper;
import app.media.MediaItem;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final MediaItem movie;

    public final AnimeDetailsActivity activity;

    /**
     * Last switchMap result that was observed, kept so the next selection can remove its observers
     * before a new chain is attached, leaving one live chain per listener.
     */
    private androidx.lifecycle.LiveData<?> episodesLiveData;

    public ItemSelectedListener(AnimeDetailsActivity activity, MediaItem movie) {
        this.activity = activity;
        this.movie = movie;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        MediaGroup group = (MediaGroup) adapterView.getItemAtPosition(i);
        String sourceId = String.valueOf(group.getSourceId());
        String quality = group.getQuality();
        String playerName = group.getPlayerName();

        activity.animeViewModel.selectedId.setValue(sourceId);
        activity.episodeAdapter = new AdController(movie.getId(), playerName, sourceId, quality, activity.preferences, activity.tokenManager, activity.settingsManager, activity.mediaRepository, movie.getTitle(), movie.getPremium(), activity.authManager, activity, movie.getPosterPath(), movie, activity.mediaGenre, movie.getBackdropPath());
        if (episodesLiveData != null) {
            episodesLiveData.removeObservers(activity);
        }
        androidx.lifecycle.LiveData episodes = androidx.lifecycle.Transformations.switchMap(activity.animeViewModel.selectedId, new ViewModelMapper(activity.animeViewModel));
        episodes.observe(activity, new ItemSelectedObserver(this, 1));
        episodesLiveData = episodes;
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);
        // Sets the episodes-loaded flag before calling checkAllDataLoaded, so that check sees the
        // updated flag.
        activity.episodesLoaded = true;
        activity.checkAllDataLoaded();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Spinner selection cleared; no action needed.
    }
}
