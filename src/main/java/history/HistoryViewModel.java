package history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.media.MediaItem;

import entity.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

import repository.MediaRepository;

/**
 * The titles of one type ("movie", or "1" for a serie's episodes) in this device's watch
 * history, newest first, as media items; {@link #reload()} reads them again, {@link #removeItem}
 * takes one out (call it off the main thread: it writes the database).
 */
public final class HistoryViewModel {

    private final MediaRepository repository;
    private final MutableLiveData<String> type = new MutableLiveData<>();
    public final LiveData<List<MediaItem>> items;

    public HistoryViewModel(MediaRepository repository, String type) {
        this.repository = repository;
        this.items = Transformations.map(Transformations.switchMap(this.type, repository.historyDao::getByType),
                HistoryViewModel::toItems);
        this.type.setValue(type);
    }

    /** Reads the history again. */
    public void reload() {
        type.setValue(type.getValue());
    }

    /** Takes the title off the history. */
    public void removeItem(MediaItem item) {
        repository.historyDao.deleteById(Integer.parseInt(item.getId()));
    }

    private static List<MediaItem> toItems(List<HistoryEntry> entries) {
        List<MediaItem> items = new ArrayList<>();
        if (entries != null) {
            for (HistoryEntry entry : entries) {
                MediaItem item = new MediaItem();
                item.id = String.valueOf(entry.mediaId);
                item.title = entry.title;
                item.name = entry.title;
                item.type = entry.type;
                items.add(item);
            }
        }
        return items;
    }
}
