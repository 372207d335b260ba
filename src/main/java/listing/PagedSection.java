package listing;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ResultAdapter;

/**
 * One list area of a screen (a home section, a row, a grid): the list view and the adapter whose
 * rows it shows. The updaters fill it with what their LiveData loads.
 */
public final class PagedSection {
    public final RecyclerView list;
    public final ResultAdapter adapter;

    public PagedSection(RecyclerView list, ResultAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }
}
