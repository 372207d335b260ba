/*
 * LiveData observer that fills a RecyclerView from non-null ListData. Mode 0 draws a three-column
 * grid through the fragment's grid adapter. Any other mode draws a single-column vertical list
 * through its list adapter. A null value leaves the view untouched.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tc.GridSpacingItemDecoration;
import tc.ViewUtils;

import w4.ListData;

public final class ListObserver implements Observer {
    public final int mode;
    public final HomeFragment2 fragment;
    public final RecyclerView recycler;

    @Override
    public final void onChanged(Object serie) {
        switch (mode) {
            case 0: {
                ListData data = (ListData) serie;
                if (data != null) {
                    // Grid branch: the same steps as GridObserver, with zero-dp spacing.
                    recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    recycler.addItemDecoration(new GridSpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.gridAdapter.submitItems(data);
                    recycler.setAdapter(fragment.gridAdapter);
                }
                break;
            }
            default: {
                ListData data = (ListData) serie;
                if (data != null) {
                    // LinearLayoutManager defaults to a vertical list, and the spacing decoration
                    // is given one column to match. The next line's requireActivity still throws
                    // if the fragment is detached.
                    recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    recycler.addItemDecoration(new GridSpacingItemDecoration(1, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    // setHasFixedSize tells RecyclerView that its size does not depend on adapter
                    // contents, so it can skip relayout when items change.
                    recycler.setHasFixedSize(true);
                    fragment.listAdapter.submitItems(data);
                    recycler.setAdapter(fragment.listAdapter);
                }
                break;
            }
        }
    }

    public ListObserver(HomeFragment2 fragment, RecyclerView recycler, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recycler = recycler;
    }
}
