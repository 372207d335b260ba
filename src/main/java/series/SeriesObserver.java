package series;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.util.AppUtils;

import utils.DividerDecoration;

import w4.ListData;

/**
 * Shows the latest series in the "series" dialog's list as a three-column grid, through the
 * fragment's grid adapter. Null data (a failed load) leaves the list as it is. kind is the creator's
 * case number, kept as given.
 */
public final class SeriesObserver implements Observer<ListData> {
    public final int kind;
    public final CommentsFragment fragment;
    public final RecyclerView recyclerView;

    public SeriesObserver(int kind, CommentsFragment fragment, RecyclerView recyclerView) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(ListData data) {
        if (data == null) {
            return;
        }
        Context context = fragment.requireActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new DividerDecoration(3, AppUtils.dpToPx(context, 0)));
        fragment.gridAdapter.submitData(data);
        recyclerView.setAdapter(fragment.gridAdapter);
    }
}
