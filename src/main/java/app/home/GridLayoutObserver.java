/*
 * Fills a recycler view with a three-column grid of media items when the observed LiveData emits a
 * ListData. It uses the fragment's shared adapter. Both modes run the same code, and a null
 * emission leaves the recycler as it was.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.util.AppUtils;
import utils.DividerDecoration;
import w4.ListData;

public final class GridLayoutObserver implements Observer<Object> {
    /**
     * Only 0 has its own case; any other value takes the default branch, which does the same work.
     */
    public final int mode;
    public final HomeFragment2 fragment;
    public final RecyclerView recyclerView;

    public GridLayoutObserver(HomeFragment2 fragment, RecyclerView recyclerView, int kind) {
        this.mode = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                ListData<MediaItem> mediaItems = (ListData<MediaItem>) obj;
                if (mediaItems != null) {
                    // Three columns per row, so six items fill two rows and a seventh starts a
                    // third.
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) fragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new DividerDecoration(3, AppUtils.getDivider(fragment.requireActivity(), 0)));
                    // The data goes into the adapter before the adapter is attached, so the first
                    // layout pass already sees the items.
                    fragment.adapter.setData(mediaItems);
                    recyclerView.setAdapter(fragment.adapter);
                } else {
                    // For a null emission this is the only step, and it changes nothing in the
                    // view.
                    fragment.getClass();
                }
                break;

            default:
                ListData<MediaItem> mediaItems1 = (ListData<MediaItem>) obj;
                if (mediaItems1 != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) fragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new DividerDecoration(3, AppUtils.getDivider(fragment.requireActivity(), 0)));
                    fragment.adapter.setData(mediaItems1);
                    recyclerView.setAdapter(fragment.adapter);
                } else {
                    fragment.getClass();
                }
                break;
        }
    }
}
