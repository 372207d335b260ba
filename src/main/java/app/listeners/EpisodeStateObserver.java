package app.listeners;

import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.sylario.ui.animes.AnimeDetailsActivity;

import entity.HistoryEntry;
import media.AdPlacement;

/**
 * The locally kept watch state of the episode to resume on the anime details screen: the time
 * already watched shows under the resume row; no state (never played here) hides it. kind is the
 * creator's case number, kept as given.
 */
public final class EpisodeStateObserver implements Observer<HistoryEntry> {
    public final AnimeDetailsActivity activity;
    public final AdPlacement placement;
    public final int kind;

    public EpisodeStateObserver(AnimeDetailsActivity activity, AdPlacement placement, int kind) {
        this.activity = activity;
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void onChanged(HistoryEntry entry) {
        if (entry == null || entry.position <= 0) {
            activity.binding.progressText.setVisibility(View.GONE);
            activity.binding.progressContainer.setVisibility(View.GONE);
            return;
        }
        activity.binding.progressContainer.setVisibility(View.VISIBLE);
        activity.binding.progressText.setVisibility(View.VISIBLE);
        activity.binding.progressText.setText(DateUtils.formatElapsedTime(entry.position / 1000));
    }
}
