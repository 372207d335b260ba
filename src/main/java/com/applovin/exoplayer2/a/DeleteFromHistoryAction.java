package com.applovin.exoplayer2.a;

import app.stream.DownloadScreen;
import io.reactivex.rxjava3.functions.Action;
import media.AdPlacement;

/**
 * Merged background-action dispatcher. Kind 7: a continue-watching row
 * ({@link DownloadScreen.EpisodeHolder}, its {@link AdPlacement} entry) is deleted from the local
 * watching history; run it off the main thread.
 */
public final class DeleteFromHistoryAction implements Action {
    public final int c;
    public final Object d;
    public final Object e;

    public DeleteFromHistoryAction(int kind, Object d, Object e) {
        this.c = kind;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        switch (c) {
            case 7:
            default: {
                DownloadScreen.EpisodeHolder holder = (DownloadScreen.EpisodeHolder) d;
                AdPlacement entry = (AdPlacement) e;
                holder.screen.repository.historyDao.deleteById(Integer.parseInt(entry.getMediaId()));
                break;
            }
        }
    }
}
