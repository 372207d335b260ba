package sections;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.listeners.SwitchObserver;
import app.adapters.ResultAdapter;
import listing.PagedSection;
import w4.ListData;

/**
 * Keeps one horizontal home row filled with the pages its LiveData loads.
 */
public final class RowUpdater {
    public final PagedSection section;
    public final ResultAdapter adapter;

    public RowUpdater(PagedSection section) {
        this.section = section;
        this.adapter = section.adapter;
    }

    /** Lays the section out, then shows each list data emits for as long as owner is alive. */
    public void observe(LifecycleOwner owner, LiveData<ListData> data) {
        section.list.setLayoutManager(new LinearLayoutManager(section.list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        section.list.setAdapter(adapter);
        data.observe(owner, new SwitchObserver(this, 4));
    }
}
