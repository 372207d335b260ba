package androidx.lifecycle;

import app.groups.MediaGroup;
import app.listeners.EpisodesFragment;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import genres.GenreResponse;

/**
 * The app's merged LiveData observer; kind picks which adapter the observed list fills.
 * Kind 1: the episodes of the season picked in an anime's episode list fill its adapter.
 * Kind 8: the sources of the genre picked in the player fill its source list (owner the player).
 */
public final class AdapterFillObserver implements Observer<Object> {

    public final Object owner;
    public final int kind;

    public AdapterFillObserver(Object owner, int kind) {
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
            case 8: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner;
                player.binding.mediaList.setAdapter(player.playerAdController);
                player.playerAdController.submitList(((GenreResponse) value).getData());
                return;
            }
            default:
                throw new IllegalStateException("no observer of kind " + kind);
        }
    }
}
