package androidx.lifecycle;

import app.groups.MediaGroup;
import app.listeners.EpisodesFragment;

/**
 * The app's merged LiveData observer; kind picks what the value updates.
 * Kind 1: the episodes of the season picked in an anime's episode list fill its adapter.
 */
public final class p_2 implements Observer<Object> {

    public final Object owner;
    public final int kind;

    public p_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                EpisodesFragment fragment = (EpisodesFragment) owner;
                fragment.adapter.setEpisodes(((MediaGroup) value).getEpisodes());
                return;
            }
            default:
                throw new IllegalStateException("no observer of kind " + kind);
        }
    }
}
