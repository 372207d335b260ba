package app.listeners;

import androidx.lifecycle.Observer;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import genres.GenreResponse;

/**
 * The app's merged LiveData observer; kind picks what the value updates.
 * Kind 6: the servers of the genre picked in the player fill its server list.
 */
public final class GenreServersObserver implements Observer<Object> {

    public final Object owner;
    public final int kind;

    public GenreServersObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner;
        player.binding.mediaList.setAdapter(player.serverListAdapter);
        player.serverListAdapter.submitList(((GenreResponse) value).getData());
    }
}
