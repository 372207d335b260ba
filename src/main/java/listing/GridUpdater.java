package listing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import app.listeners.SwitchObserver;
import app.adapters.ResultAdapter;
import listing.PagedSection;
import w4.ListData;

/**
 * Keeps a three-column grid (movies by genre, new releases) filled with the pages its LiveData loads.
 */
public final class GridUpdater {
    public final PagedSection section;
    public final ResultAdapter adapter;

    public GridUpdater(PagedSection section) {
        this.section = section;
        this.adapter = section.adapter;
    }

    /** Lays the section out, then shows each list data emits for as long as owner is alive. */
    public void observe(LifecycleOwner owner, LiveData<ListData> data) {
        section.list.setLayoutManager(new GridLayoutManager(section.list.getContext(), 3));
        section.list.setAdapter(adapter);
        data.observe(owner, new SwitchObserver(this, 5));
    }
}
