package r0;

import androidx.lifecycle.Observer;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import genres.GenreResponse;

/**
 * The app's merged LiveData observer; kind picks what the value updates.
 * Kind 7: the movies of the genre picked in the player fill its movie list.
 */
public final class GenreMoviesObserver implements Observer<Object> {

    public final Object owner;
    public final int kind;

    public GenreMoviesObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner;
        player.binding.mediaList.setAdapter(player.movieListAdapter);
        player.movieListAdapter.submitList(((GenreResponse) value).getData());
    }
}
