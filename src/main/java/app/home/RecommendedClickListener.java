/*
 * Click handler for the recommended section on the home fragment. Action 0 swaps in a
 * HomeSectionFragment through the hosting BaseActivity. Any other code opens a full-screen bottom
 * sheet titled as recommended, sets the movies list type, and shows the list from getListData
 * through a GridLayoutObserver until the sheet is dismissed.
 */
package app.home;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.base.BaseActivity;

import kb.HomeSectionFragment;

public final class RecommendedClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((BaseActivity) fragment.requireActivity()).showFragment(new HomeSectionFragment(), HomeSectionFragment.class.getSimpleName());
                break;
            default: {
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle))
                        .setText(fragment.requireActivity().getString(R.string.recommended_for_you));
                // This sheet uses the choosed type, while the recommended sheet in
                // EpisodesClickListener, under the same title, uses recommended.
                fragment.moviesListViewModel.listType.setValue("choosed");
                final GridLayoutObserver listObserver = new GridLayoutObserver(fragment, recycler, 0);
                fragment.moviesListViewModel.getListData().observe(fragment.getViewLifecycleOwner(), listObserver);
                // getListData is called again on dismiss, so removal depends on it returning the
                // same LiveData that was observed.
                dialog.setOnDismissListener(d -> fragment.moviesListViewModel.getListData().removeObserver(listObserver));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                com.applovin.exoplayer2.a.p0_2.g(dialog, 3, dialog.findViewById(R.id.bt_close), params);
                break;
            }
        }
    }

    /**
     * Fragment first, then action; neither is validated.
     */
    public RecommendedClickListener(HomeFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
