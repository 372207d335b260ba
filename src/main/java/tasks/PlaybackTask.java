package tasks;

import app.player.ui.EpisodesAdapter;
import entity.HistoryEntry;
import media.AdPlacement;

/**
 * Runs off the main thread after an episode of an episode list started playing: writes the item
 * the adapter recorded as last played ({@code currentPlaybackItem}) into the watch history, with
 * its label ("S1E2") and its show's title and poster. kind is the creator's case number, kept as
 * given.
 */
public final class PlaybackTask implements Runnable {

    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final int kind;

    public PlaybackTask(EpisodesAdapter.EpisodeViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        EpisodesAdapter adapter = holder.getAdapter();
        AdPlacement item = adapter.currentPlaybackItem;
        if (item == null || item.mediaId == null) {
            return;
        }
        HistoryEntry entry = new HistoryEntry(Integer.parseInt(item.mediaId), item.title, item.mediaType);
        entry.episodeLabel = "S" + item.season + "E" + item.episodeNumber;
        entry.showTitle = item.showTitle;
        entry.posterPath = item.posterUrl;
        adapter.seriesRepository.historyDao.insert(entry);
    }
}
