/*
 * Home-fragment click handler that opens a full-screen bottom sheet listing either the latest
 * series episodes (action 0) or recommended titles (any other action). Each branch inflates the
 * shared genres dialog layout and sets its title. It then writes a list type into a view model so
 * its LiveData delivers the matching list, and registers an observer that fills the sheet's
 * RecyclerView. The observer is bound to the fragment's view lifecycle and removed on dismiss, so
 * it stops receiving once either ends.
 */
package app.home;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogDismissListener;

import com.sylario.R;
import com.sylario.ui.viewmodels.StreamingGenresViewModel;

import rc.StreamingGenresFunction;

public final class EpisodesClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens episodes, and any other value opens recommendations.
     */
    public final int action;
    /**
     * Host fragment that supplies the activity, view models and view lifecycle owner;
     * requireActivity throws if it is not attached when clicked.
     */
    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = new Dialog(fragment.requireActivity());
                // Window parameters are taken from the configured dialog, then overridden below to
                // anchor at the bottom and fill the screen.
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle))
                        .setText(fragment.requireActivity().getString(R.string.latest_episodes));
                // The type is written before the switchMap is observed, so the mapping sees
                // seriesEpisodesAll as soon as the observer becomes active.
                fragment.streamingGenresViewModel.listType.setValue("seriesEpisodesAll");
                StreamingGenresViewModel viewModel = fragment.streamingGenresViewModel;
                // switchMap rebuilds the episode source through StreamingGenresFunction whenever
                // listType changes; a new mapped LiveData is created on every click.
                LiveData episodes = Transformations.switchMap(viewModel.listType, new StreamingGenresFunction(viewModel, 1));
                EpisodesObserver episodesObserver = new EpisodesObserver(0, fragment, recycler);
                episodes.observe(fragment.getViewLifecycleOwner(), episodesObserver);
                // Removing the observer on dismiss stops later list changes from filling a closed
                // sheet's RecyclerView.
                dialog.setOnDismissListener(d -> episodes.removeObserver(episodesObserver));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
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
                // This branch uses moviesListViewModel instead of the streaming view model, and
                // its list arrives through getListData.
                fragment.moviesListViewModel.listType.setValue("recommended");
                // GridLayoutObserver gets mode 1 here and mode 0 in RecommendedClickListener; both
                // modes draw the same grid.
                LiveData listData = fragment.moviesListViewModel.getListData();
                GridLayoutObserver gridObserver = new GridLayoutObserver(fragment, recycler, 1);
                listData.observe(fragment.getViewLifecycleOwner(), gridObserver);
                // The LiveData was captured once above, so the removal targets the same object the
                // observer was added to.
                dialog.setOnDismissListener(d -> listData.removeObserver(gridObserver));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                com.applovin.exoplayer2.a.p0_2.g(dialog, 4, dialog.findViewById(R.id.bt_close), params);
                break;
            }
        }
    }

    /**
     * Fragment first, then action; neither is validated.
     */
    public EpisodesClickListener(HomeFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
