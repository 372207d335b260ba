/*
 * Writes observed data into CommentsFragment's list sections, with the branch picked by the type
 * given to the constructor. Type 0 fills the top-ten adapter and type 1 fills the item-list
 * adapter from a CommentsResponse. Each assigns the adapter's items and context, notifies it, and
 * then shows or hides the matching title and recycler. Any other type reads a FavoriteResult and,
 * when its status is "expired", asks the payment view model to handle the expired plan and
 * observes the outcome with FragmentObserver type 4. This default branch behaves the same as
 * FragmentDataObserver2's.
 */
package app.home;

import android.view.View;
import androidx.lifecycle.Observer;

import app.player.ui.ItemListAdapter;
import app.player.ui.TopTenAdapter;

import responses.CommentsResponse;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import favorites.FavoriteResult;

public final class ListDataObserver implements Observer {
    /**
     * 0 is the top-ten section, 1 is the item-list section, and any other value is the
     * expired-plan check.
     */
    public final int type;
    public final CommentsFragment fragment;

    public ListDataObserver(CommentsFragment commentsFragment, int type) {
        this.type = type;
        this.fragment = commentsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        CommentsFragment commentsFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the LiveData this observer is attached to
                // emits anything other than a CommentsResponse.
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                TopTenAdapter topTenAdapter = commentsFragment.topTenAdapter;
                List topTenItems = commentsResponse.getTopTen();
                FragmentActivity requireActivity = commentsFragment.requireActivity();
                topTenAdapter.items = topTenItems;
                topTenAdapter.context = requireActivity;
                topTenAdapter.notifyDataSetChanged();
                // Checked after the new list is assigned and notified. An empty list hides both
                // the title and the recycler, and a later non-empty list makes them
                // visible again.
                if (commentsFragment.topTenAdapter.getItemCount() == 0) {
                    commentsFragment.binding.topTenTitle.setVisibility(View.GONE);
                    commentsFragment.binding.topTenRecycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.topTenTitle.setVisibility(View.VISIBLE);
                    commentsFragment.binding.topTenRecycler.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                ItemListAdapter itemListAdapter = commentsFragment.itemListAdapter;
                List listItems = commentsResponse2.getItemList();
                FragmentActivity requireActivity2 = commentsFragment.requireActivity();
                itemListAdapter.items = listItems;
                itemListAdapter.context = requireActivity2;
                // notifyDataSetChanged redraws every row, because the adapter gets a whole new
                // list rather than a change to a single item.
                itemListAdapter.notifyDataSetChanged();
                if (commentsFragment.itemListAdapter.getItemCount() == 0) {
                    commentsFragment.binding.itemListTitle.setVisibility(View.GONE);
                    commentsFragment.binding.itemListRecycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.itemListTitle.setVisibility(View.VISIBLE);
                    commentsFragment.binding.itemListRecycler.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                FavoriteResult favoriteResult = (FavoriteResult) obj;
                // A null status throws NullPointerException at equals. Statuses other than
                // "expired" fall through to a plain return.
                if (favoriteResult.getStatus().equals("expired")) {
                    commentsFragment.paymentViewModel.handleExpiredPlan();
                    // handleExpiredPlan runs before the observer is attached. The observer is
                    // bound to the view lifecycle owner, so it is detached automatically when the
                    // fragment's view goes away.
                    commentsFragment.paymentViewModel.expiredPlanResult.observe(commentsFragment.getViewLifecycleOwner(), new FragmentObserver(commentsFragment, 4));
                    return;
                }
                return;
        }
    }
}
