package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills the home sheet that lists the titles recommended to the user once the list arrives: mode 0 as a
 * three-column grid, any other mode as a single-column list (the layouts of {@link ListObserver}).
 * A null list leaves the sheet as it was.
 */
public final class RecommendedObserver implements Observer<Object> {
    public final int mode;
    public final HomeFragment2 fragment;
    public final RecyclerView recycler;

    public RecommendedObserver(HomeFragment2 fragment, RecyclerView recycler, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recycler = recycler;
    }

    @Override
    public void onChanged(Object list) {
        new ListObserver(fragment, recycler, mode).onChanged(list);
    }
}
