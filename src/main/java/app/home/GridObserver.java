/*
 * LiveData observer that renders a non-null ListData into a three-column grid through the
 * fragment's shared grid adapter. Mode 0 and every other mode run identical steps. A null value is
 * skipped, so the view stays as it was.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tc.GridSpacingItemDecoration;
import tc.ViewUtils;

import w4.ListData;

public final class GridObserver implements Observer {
    public final int mode;
    public final HomeFragment2 fragment;
    public final RecyclerView recycler;

    @Override
    public final void onChanged(Object genres) {
        switch (mode) {
            case 0: {
                ListData data = (ListData) genres;
                if (data != null) {
                    recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    recycler.addItemDecoration(new GridSpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.gridAdapter.submitItems(data);
                    recycler.setAdapter(fragment.gridAdapter);
                }
                break;
            }
            default: {
                ListData data = (ListData) genres;
                if (data != null) {
                    recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    recycler.addItemDecoration(new GridSpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.gridAdapter.submitItems(data);
                    recycler.setAdapter(fragment.gridAdapter);
                }
                break;
            }
        }
    }

    /**
     * Stores the fragment, recycler and mode exactly as given; the mode does not change the
     * rendering.
     */
    public GridObserver(HomeFragment2 fragment, RecyclerView recycler, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recycler = recycler;
    }
}
