package app.listeners;

import androidx.lifecycle.Observer;

import app.groups.MediaGroup;

/**
 * Fills the anime details screen's episode list with the episodes of the source picked.
 * Kind 1 is the only kind the screen asks for.
 */
public final class ItemSelectedObserver implements Observer<MediaGroup> {

    public final ItemSelectedListener listener;
    public final int kind;

    public ItemSelectedObserver(ItemSelectedListener listener, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onChanged(MediaGroup group) {
        listener.activity.episodeAdapter.setEpisodes(group.getEpisodes());
    }
}
