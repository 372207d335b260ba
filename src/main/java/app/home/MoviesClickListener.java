/*
 * Click handler for home movie sections. Action 0 opens a full-screen bottom sheet of popular
 * movies, action 1 opens a trending sheet drawn as a grid, and any other code opens an external
 * link. Both sheets follow one pattern: configure the genres dialog, set a list type on
 * moviesListViewModel, and observe getListData with the fragment's view lifecycle. The observer is
 * dropped when the sheet is dismissed.
 */
package app.home;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import listeners.CloseButtonListener;

import com.sylario.R;

public final class MoviesClickListener implements View.OnClickListener {
    /**
     * 0 is popular, 1 is trending, and anything else opens a link.
     */
    public final int action;
    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = new Dialog(fragment.requireActivity());
                // Parameters are taken from the configured dialog, then overridden to anchor at
                // the bottom and fill the width and height.
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle))
                        .setText(fragment.requireActivity().getString(R.string.most_popular));
                // The type is written before getListData is observed, so the observer is
                // registered only after the view model holds popularmovies.
                fragment.moviesListViewModel.listType.setValue("popularmovies");
                PopularObserver observer = new PopularObserver(0, fragment, recycler);
                // The LiveData is captured once, so the dismiss lambda removes the observer from
                // the same object it was added to.
                LiveData data = fragment.moviesListViewModel.getListData();
                data.observe(fragment.getViewLifecycleOwner(), observer);
                dialog.setOnDismissListener(d -> data.removeObserver(observer));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
            case 1: {
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyWindowAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle))
                        .setText(fragment.requireActivity().getString(R.string.trending_now));
                fragment.moviesListViewModel.listType.setValue("trending");
                // GridObserver with mode 0 lays the results out as a three-column grid through the
                // fragment's grid adapter.
                GridObserver observer = new GridObserver(fragment, recycler, 0);
                LiveData data = fragment.moviesListViewModel.getListData();
                data.observe(fragment.getViewLifecycleOwner(), observer);
                // Dropping the observer on dismiss keeps later trending updates from reaching a
                // closed sheet.
                dialog.setOnDismissListener(d -> data.removeObserver(observer));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog, 0, dialog.findViewById(R.id.bt_close), params);
                break;
            }
            default:
                // The secondary link must be non-null and non-blank after trimming; otherwise the
                // fallback string resource is opened.
                if (fragment.settingsManager.getSettings().getSecondaryLinkUrl() != null && !fragment.settingsManager.getSettings().getSecondaryLinkUrl().trim().isEmpty()) {
                    // The untrimmed value is parsed, so any surrounding spaces stay in the URI.
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getSecondaryLinkUrl())));
                } else {
                    // The fallback also relies on an app that handles ACTION_VIEW; without one,
                    // startActivity throws ActivityNotFoundException.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.yobex))));
                }

                break;
        }
    }

    /**
     * Fragment first, then action; neither is validated.
     */
    public MoviesClickListener(HomeFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
