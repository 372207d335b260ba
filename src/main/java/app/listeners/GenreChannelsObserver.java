package app.listeners;

import androidx.lifecycle.Observer;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import genres.GenreResponse;

/**
 * The app's merged LiveData observer; kind picks what the value updates.
 * Kind 12: the live channels of the genre picked in the player fill its channel list.
 */
public final class GenreChannelsObserver implements Observer<Object> {

    public final Object owner;
    public final int kind;

    public GenreChannelsObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner;
        player.binding.mediaList.setAdapter(player.liveTvListAdapter);
        player.liveTvListAdapter.submitList(((GenreResponse) value).getData());
    }
}
