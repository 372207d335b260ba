package listing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.observers.ObserverDispatcher;
import app.adapters.ResultAdapter;
import listing.PagedSection;
import w4.ListData;

/**
 * Keeps a list of results filled with what its LiveData loads; a null result leaves the rows as they are.
 */
public final class ResultUpdater {
    public final PagedSection section;
    public final ResultAdapter adapter;

    public ResultUpdater(PagedSection section) {
        this.section = section;
        this.adapter = section.adapter;
    }

    /** Lays the section out, then shows each list data emits for as long as owner is alive. */
    public void observe(LifecycleOwner owner, LiveData<ListData> data) {
        section.list.setLayoutManager(new LinearLayoutManager(section.list.getContext()));
        section.list.setAdapter(adapter);
        data.observe(owner, new ObserverDispatcher(this, 2));
    }
}
