/*
 * Pushes each emitted value into CommentsFragment's views, with the branch picked by the type
 * given to the constructor. Types 0 and 1 take a CommentsResponse, fill the fragment's second or
 * fourth media adapter by assigning its items and context fields, call notifyDataSetChanged, and
 * then show or hide that section. Any other type treats the value as a FavoriteResult and, for an
 * expired status, starts the expired-plan flow on the payment view model. The adapters and
 * bindings belong to the fragment; this observer only writes into them.
 */
package app.home;

import android.view.View;
import androidx.lifecycle.Observer;

import app.player.ui.MediaListAdapter2;
import app.player.ui.MediaListAdapter4;

import responses.CommentsResponse;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import favorites.FavoriteResult;

public final class FragmentDataObserver2 implements Observer {
    /**
     * 0 handles media list 2, 1 handles media list 4, and anything else reads a FavoriteResult.
     */
    public final int type;
    public final CommentsFragment fragment;

    public FragmentDataObserver2(CommentsFragment commentsFragment, int type) {
        this.type = type;
        this.fragment = commentsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        CommentsFragment commentsFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast assumes the observed LiveData carries a CommentsResponse; any other
                // value type throws ClassCastException here.
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                MediaListAdapter2 mediaListAdapter2 = commentsFragment.mediaListAdapter2;
                List mediaItems = commentsResponse.getMediaList2();
                FragmentActivity requireActivity = commentsFragment.requireActivity();
                mediaListAdapter2.items = mediaItems;
                // The context is reassigned on every emission along with the list, so the adapter
                // always holds the activity that is current when the data arrives.
                mediaListAdapter2.context = requireActivity;
                mediaListAdapter2.notifyDataSetChanged();
                // The emptiness check runs after the adapter has taken the new list. An empty
                // result hides the title and recycler so the section takes no space.
                if (commentsFragment.mediaListAdapter2.getItemCount() == 0) {
                    commentsFragment.binding.mediaList2Title.setVisibility(View.GONE);
                    commentsFragment.binding.mediaList2Recycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.mediaList2Title.setVisibility(View.VISIBLE);
                    commentsFragment.binding.mediaList2Recycler.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                MediaListAdapter4 mediaListAdapter4 = commentsFragment.mediaListAdapter4;
                List mediaItems2 = commentsResponse2.getMediaList4();
                FragmentActivity requireActivity2 = commentsFragment.requireActivity();
                mediaListAdapter4.items = mediaItems2;
                mediaListAdapter4.context = requireActivity2;
                mediaListAdapter4.notifyDataSetChanged();
                if (commentsFragment.mediaListAdapter4.getItemCount() == 0) {
                    commentsFragment.binding.mediaList4Title.setVisibility(View.GONE);
                    commentsFragment.binding.mediaList4Recycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.mediaList4Recycler.setVisibility(View.VISIBLE);
                    commentsFragment.binding.mediaList4Title.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                FavoriteResult favoriteResult = (FavoriteResult) obj;
                // equals is called on the returned status, so a null status throws
                // NullPointerException. Any status other than "expired" returns without doing
                // anything.
                if (favoriteResult.getStatus().equals("expired")) {
                    commentsFragment.paymentViewModel.handleExpiredPlan();
                    // FragmentObserver type 4 is bound to the view lifecycle owner, so it stops
                    // receiving expiredPlanResult once the fragment's view is destroyed.
                    commentsFragment.paymentViewModel.expiredPlanResult.observe(commentsFragment.getViewLifecycleOwner(), new FragmentObserver(commentsFragment, 4));
                    return;
                }
                return;
        }
    }
}
