package app.download;

import repository.MediaRepository;

/**
 * Background job run after the watch history is cleared: forgets the history records the repository
 * keeps on this device. kind is the creator's case number, kept as given.
 */
public final class TaskRunnable implements Runnable {
    public final MediaRepository repository;
    public final int kind;

    public TaskRunnable(MediaRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void run() {
        repository.historyDao.clear();
    }
}
