package app.listeners;

import com.sylario.ui.animes.AnimeDetailsActivity;

/**
 * The anime details screen a comments list goes back to: DispatchObserver kind 0 refills the
 * screen's comments adapter from a comments response and shows it in the list.
 */
public final class AnimeDetailsHolder {
    public final AnimeDetailsActivity activity;

    public AnimeDetailsHolder(AnimeDetailsActivity activity) {
        this.activity = activity;
    }
}
