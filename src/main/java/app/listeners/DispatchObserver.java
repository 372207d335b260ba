/*
 * Reacts to LiveData updates, either by loading the new value into a list screen or by handing it
 * to a payment sheet activity. The type code fixed in the constructor picks the branch in
 * onChanged. Owner and target are cast to the classes that branch expects, so a mismatched trio
 * throws ClassCastException on the first update.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.ui.casts.CastDetailsActivity;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetContract;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import app.observers.FilmographyAdapter;
import w4.ListData;
import profile.ProfileFragment;
import responses.CommentsResponse;
import app.util.AppUtils;
import utils.DividerDecoration;

public final class DispatchObserver implements Observer {

    /**
     * 0 to 3 select their own branches; any other value forwards to the payment sheet activity.
     */
    public final int type;
    public final Object owner;
    public final Object target;

    public DispatchObserver(int i, Object receiver, Object context) {
        this.type = i;
        this.owner = receiver;
        this.target = context;
    }

    @Override
    public final void onChanged(Object args) {
        switch (type) {
            case 0:
                AnimeDetailsHolder holder = (AnimeDetailsHolder) owner;
                RecyclerView recyclerView = (RecyclerView) target;
                // Passes the comments along with the activity, its auth manager and its token
                // manager, then jumps to the last row so the newest entry is in view.
                holder.activity.commentsAdapter.setItems(((CommentsResponse) args).getComments(), holder.activity, holder.activity.authManager, holder.activity.tokenManager);
                recyclerView.scrollToPosition(holder.activity.commentsAdapter.getItemCount() - 1);
                recyclerView.setAdapter(holder.activity.commentsAdapter);
                holder.activity.commentsAdapter.notifyDataSetChanged();
                return;

            case 1:
                CastDetailsActivity activity = (CastDetailsActivity) owner;
                FilmographyAdapter adapter = (FilmographyAdapter) target;
                // Registers a SwitchObserver of type 1 on the filmography data, tied to the
                // activity's lifecycle, before the new list is submitted.
                activity.viewModel.filmography.observe(activity, new SwitchObserver(activity, 1));
                adapter.submitList((ListData) args);
                return;

            case 2:
                ProfileFragment.ProfileAdapter profileAdapter = (ProfileFragment.ProfileAdapter) owner;
                RecyclerView rv = (RecyclerView) target;
                ListData tagContainer = (ListData) args;
                // Lays the list out in three columns before submitting, so the grid already
                // applies to the first items bound.
                rv.setLayoutManager(new GridLayoutManager(profileAdapter.outer.context, 3));
                rv.addItemDecoration(new DividerDecoration(3, AppUtils.dpToPx(profileAdapter.outer.context, 0)));
                profileAdapter.outer.adapter.submitList(tagContainer);
                rv.setAdapter(profileAdapter.outer.adapter);
                return;

            case 3:
                // Forwards the activity, its contract arguments and the event unchanged.
                PaymentOptionsActivity.E((PaymentOptionsActivity) owner, (PaymentOptionContract.Args) target, (BaseSheetViewModel.Event) args);
                return;

            default:
                PaymentSheetActivity.L((PaymentSheetActivity) owner, (PaymentSheetContract.Args) target, (BaseSheetViewModel.Event) args);
        }
    }
}
