package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import w4.ListData;

/**
 * Fills the home sheet that lists the latest episodes once the list arrives: one row per episode
 * in the page's {@link HomeFragment2#episodesAdapter}. A null list leaves the sheet as it was.
 */
public final class EpisodesObserver implements Observer<Object> {
    public final int mode;
    public final HomeFragment2 fragment;
    public final RecyclerView recycler;

    public EpisodesObserver(int mode, HomeFragment2 fragment, RecyclerView recycler) {
        this.mode = mode;
        this.fragment = fragment;
        this.recycler = recycler;
    }

    @Override
    public void onChanged(Object list) {
        if (list != null) {
            recycler.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            fragment.episodesAdapter.submitData((ListData) list);
            recycler.setAdapter(fragment.episodesAdapter);
        }
    }
}
