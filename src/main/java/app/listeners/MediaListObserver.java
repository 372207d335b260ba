package app.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.ItemListAdapter;
import app.profile.ProfileAdapter;
import genres.GenreResponse;

/**
 * Shows a genre's page of titles in the "movies by genre" dialog of a profile genre row, as a
 * three-column grid. Null data (a failed load) leaves the list as it is. kind is the creator's
 * case number, kept as given.
 */
public final class MediaListObserver implements Observer<GenreResponse> {
    public final int kind;
    public final ProfileAdapter.ProfileGenreViewHolder holder;
    public final RecyclerView recyclerView;

    public MediaListObserver(int kind, ProfileAdapter.ProfileGenreViewHolder holder, RecyclerView recyclerView) {
        this.kind = kind;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(GenreResponse response) {
        if (response == null) {
            return;
        }
        Context context = holder.outer.context;
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.context = context;
        adapter.items = response.getData();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }
}
