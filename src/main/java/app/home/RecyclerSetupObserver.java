/*
 * Sets up a CommentsFragment's RecyclerView whenever a non-null ListData arrives. Modes 0 and 1
 * both use a three-column grid with the fragment's grid adapter. Every other mode uses a
 * LinearLayoutManager list with the fragment's list adapter. A null emission leaves the view
 * unchanged in every mode.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import utils.DividerDecoration;
import w4.ListData;

public final class RecyclerSetupObserver implements Observer {
    public final int mode;
    public final CommentsFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public final void onChanged(final Object data) {
        final int n = this.mode;
        final RecyclerView recyclerView = this.recyclerView;
        final CommentsFragment fragment = this.fragment;
        // listData is declared once and assigned in each case from the same emitted value.
        ListData listData = null;
        switch (n) {
            case 0: {
                listData = (ListData)data;
                if (listData != null) {
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager((Context)fragment.requireActivity(), 3));
                    // The first DividerDecoration argument equals the column count: 3 for this
                    // grid and 1 for the list below.
                    recyclerView.addItemDecoration((RecyclerView.ItemDecoration)new DividerDecoration(3, AppUtils.toPixels((Context)fragment.requireActivity(), 0)));
                    // The data is submitted before setAdapter, so the adapter already holds the
                    // items when it is attached.
                    fragment.gridAdapter.submitData(listData);
                    recyclerView.setAdapter(fragment.gridAdapter);
                }
                return;
            }
            // Mode 1 repeats mode 0 step for step, using the same grid and the same gridAdapter.
            case 1: {
                listData = (ListData)data;
                if (listData != null) {
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager((Context)fragment.requireActivity(), 3));
                    recyclerView.addItemDecoration((RecyclerView.ItemDecoration)new DividerDecoration(3, AppUtils.toPixels((Context)fragment.requireActivity(), 0)));
                    fragment.gridAdapter.submitData(listData);
                    recyclerView.setAdapter(fragment.gridAdapter);
                }
                return;
            }
            default: {
                listData = (ListData)data;
                if (listData != null) {
                    // Every mode other than 0 and 1 ends up here and builds a single-column
                    // LinearLayoutManager.
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager((Context)fragment.getActivity()));
                    recyclerView.addItemDecoration((RecyclerView.ItemDecoration)new DividerDecoration(1, AppUtils.toPixels((Context)fragment.requireActivity(), 0)));
                    // setHasFixedSize(true) is only set in this list mode; the grid modes leave it
                    // at its default.
                    recyclerView.setHasFixedSize(true);
                    // The list mode fills listAdapter, not gridAdapter, so the two adapters keep
                    // separate data.
                    fragment.listAdapter.submitData(listData);
                    recyclerView.setAdapter(fragment.listAdapter);
                }
                return;
            }
        }
    }

    public RecyclerSetupObserver(final CommentsFragment fragment, final RecyclerView recyclerView, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
