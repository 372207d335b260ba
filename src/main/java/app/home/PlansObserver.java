/*
 * Reacts to CommentsResponse emissions for CommentsFragment, with the branch picked by the type
 * given to the constructor. Type 0 and any type of 4 or more build a full-screen plans dialog with
 * a horizontal list driven by a new SubscriptionScreen adapter. These two branches differ only in
 * the number passed to showWithCloseButton. Types 1 and 3 fill the third media adapter and the
 * movie-list adapter and then show or hide their sections. Type 2 fills the share adapter and
 * leaves its visibility alone. Every branch casts the emitted value to CommentsResponse.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.MediaListAdapter3;
import app.player.ui.MovieListAdapter;

import responses.CommentsResponse;

import com.sylario.R;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import share.ShareScreen;

import subscription.SubscriptionScreen;

import app.util.AppUtils;
import utils.DividerDecoration;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import settings.SettingsProvider;

public final class PlansObserver implements Observer {
    /**
     * 0 is a plans dialog, 1 is media list 3, 2 is share items, 3 is movie list, and other values
     * give a plans dialog with a different close-button argument.
     */
    public final int type;
    public final CommentsFragment fragment;

    public PlansObserver(CommentsFragment commentsFragment, int type) {
        this.type = type;
        this.fragment = commentsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        CommentsFragment commentsFragment = this.fragment;
        switch (i) {
            case 0:
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                // A new dialog is built on every emission, so an observer that stays attached
                // opens another dialog each time plansResponse changes. ActionClickListener2
                // removes older observers before adding this one for that reason.
                Dialog dialog = new Dialog(commentsFragment.requireActivity());
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setupDialog(dialog, 1, R.layout.dialog_plans_display, true));
                DialogWindowUtils.copyAttributes(dialog, params);
                // Gravity 80 is BOTTOM and -1 is MATCH_PARENT: a full-screen window anchored to
                // the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                // Each dialog gets its own adapter, so plan lists never carry over from an earlier
                // dialog.
                SubscriptionScreen subscriptionScreen = new SubscriptionScreen();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL with no reversing, so plans
                // scroll sideways in their natural order.
                recyclerView.setLayoutManager(new LinearLayoutManager(commentsFragment.requireActivity(), 0, false));
                recyclerView.addItemDecoration(new DividerDecoration(1, AppUtils.dpToPx(commentsFragment.requireActivity(), 0)));
                recyclerView.setAdapter(subscriptionScreen);
                List plans = commentsResponse.getPlans();
                SettingsProvider settingsProvider = commentsFragment.settingsProvider;
                // The plans and the settings provider are assigned before notifyDataSetChanged, so
                // the first bind sees both.
                subscriptionScreen.plans = plans;
                subscriptionScreen.settingsProvider = settingsProvider;
                subscriptionScreen.notifyDataSetChanged();
                // The close button and the params go to the helper together with the number 2; the
                // default branch passes 3 at this point and is otherwise identical.
                androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog, 2, dialog.findViewById(R.id.bt_close), params);
                return;
            case 1:
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                MediaListAdapter3 mediaListAdapter3 = commentsFragment.mediaListAdapter3;
                List mediaItems = commentsResponse2.getMediaList3();
                FragmentActivity requireActivity = commentsFragment.requireActivity();
                // This adapter keeps its list in a field named movies, not items like the other
                // adapters.
                mediaListAdapter3.movies = mediaItems;
                mediaListAdapter3.context = requireActivity;
                mediaListAdapter3.notifyDataSetChanged();
                // The section is hidden only when the adapter reports no items after
                // taking the new list.
                if (commentsFragment.mediaListAdapter3.getItemCount() == 0) {
                    commentsFragment.binding.mediaList3Title.setVisibility(View.GONE);
                    commentsFragment.binding.mediaList3Recycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.mediaList3Title.setVisibility(View.VISIBLE);
                    commentsFragment.binding.mediaList3Recycler.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                CommentsResponse commentsResponse3 = (CommentsResponse) obj;
                ShareScreen shareScreen = commentsFragment.shareAdapter;
                List contentItems = commentsResponse3.getContentList();
                SettingsProvider settingsProvider2 = commentsFragment.settingsProvider;
                shareScreen.items = contentItems;
                shareScreen.settingsProvider = settingsProvider2;
                // No emptiness check follows, so the share section stays visible even for an empty
                // list.
                shareScreen.notifyDataSetChanged();
                return;
            case 3:
                CommentsResponse commentsResponse4 = (CommentsResponse) obj;
                MovieListAdapter movieListAdapter = commentsFragment.movieListAdapter;
                List movieItems = commentsResponse4.getMovieList();
                FragmentActivity requireActivity2 = commentsFragment.requireActivity();
                movieListAdapter.items = movieItems;
                movieListAdapter.context = requireActivity2;
                movieListAdapter.notifyDataSetChanged();
                // Same show-or-hide rule as type 1, applied to the movie-list title and recycler.
                if (commentsFragment.movieListAdapter.getItemCount() == 0) {
                    commentsFragment.binding.movieListTitle.setVisibility(View.GONE);
                    commentsFragment.binding.movieListRecycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.movieListTitle.setVisibility(View.VISIBLE);
                    commentsFragment.binding.movieListRecycler.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                CommentsResponse commentsResponse5 = (CommentsResponse) obj;
                Dialog dialog2 = new Dialog(commentsFragment.requireActivity());
                WindowManager.LayoutParams params2 = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setupDialog(dialog2, 1, R.layout.dialog_plans_display, true));
                DialogWindowUtils.copyAttributes(dialog2, params2);
                params2.gravity = 80;
                params2.width = -1;
                params2.height = -1;
                RecyclerView recyclerView2 = (RecyclerView) dialog2.findViewById(R.id.recycler_view_plans);
                SubscriptionScreen subscriptionScreen2 = new SubscriptionScreen();
                recyclerView2.setLayoutManager(new LinearLayoutManager(commentsFragment.requireActivity(), 0, false));
                recyclerView2.addItemDecoration(new DividerDecoration(1, AppUtils.dpToPx(commentsFragment.requireActivity(), 0)));
                recyclerView2.setAdapter(subscriptionScreen2);
                List plans2 = commentsResponse5.getPlans();
                SettingsProvider settingsProvider3 = commentsFragment.settingsProvider;
                subscriptionScreen2.plans = plans2;
                subscriptionScreen2.settingsProvider = settingsProvider3;
                subscriptionScreen2.notifyDataSetChanged();
                androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog2, 3, dialog2.findViewById(R.id.bt_close), params2);
                return;
        }
    }
}
