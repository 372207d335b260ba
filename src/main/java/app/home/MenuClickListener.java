/*
 * Handles four kinds of menu click for CommentsFragment, picked by the type given to the
 * constructor. Type 0 closes the app's activities in this task, and types 1 and 2 open full-screen
 * bottom dialogs listing latest series or new releases. Any other type opens a web link taken from
 * settings, or from a string resource when the setting is blank. Both dialog branches write
 * moviesViewModel.listType and then observe moviesViewModel.getMovies(). The two dialogs therefore
 * share one view-model field, and the value written last is the one in force.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DismissClickListener3;
import app.listeners.DismissDialogListener;
import app.listeners.LiveDataObserver;

import com.sylario.R;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import series.SeriesObserver;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 is exit, 1 is latest series, 2 is new releases, and every other value is the external
     * link.
     */
    public final int type;
    public final CommentsFragment fragment;

    public MenuClickListener(CommentsFragment commentsFragment, int type) {
        this.type = type;
        this.fragment = commentsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CommentsFragment commentsFragment = this.fragment;
        switch (i) {
            case 0:
                // finishAffinity finishes this activity and all activities below it in the task
                // that share its affinity.
                commentsFragment.requireActivity().finishAffinity();
                return;
            case 1:
                final Dialog dialog = new Dialog(commentsFragment.requireActivity());
                final WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyAttributes(dialog, params);
                // Gravity 80 is BOTTOM and -1 is MATCH_PARENT, so the dialog covers the screen and
                // is anchored to the bottom edge.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(commentsFragment.requireActivity().getString(R.string.latest_series));
                // listType is written just before getMovies() is observed. Type 2 writes "new"
                // into the same field, so whichever dialog opened last decides the value.
                commentsFragment.moviesViewModel.listType.setValue("latestseries");
                final SeriesObserver seriesObserver = new SeriesObserver(1, commentsFragment, recyclerView);
                commentsFragment.moviesViewModel.getMovies().observe(commentsFragment.getViewLifecycleOwner(), seriesObserver);
                // The observer is removed by calling getMovies() again, so it only detaches if
                // that method returns the same LiveData instance that was observed at open time.
                dialog.setOnDismissListener(d -> commentsFragment.moviesViewModel.getMovies().removeObserver(seriesObserver));
                dialog.show();
                // Window attributes are set after show(), once the dialog window exists.
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            case 2:
                final Dialog dialog2 = new Dialog(commentsFragment.requireActivity());
                final WindowManager.LayoutParams params2 = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setupDialog(dialog2, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyAttributes(dialog2, params2);
                params2.gravity = 80;
                params2.width = -1;
                params2.height = -1;
                RecyclerView recyclerView2 = (RecyclerView) dialog2.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog2.findViewById(R.id.movietitle)).setText(commentsFragment.requireActivity().getString(R.string.new_releases));
                // Same setup as type 1, but the list type is "new" and the title and observer
                // class differ.
                commentsFragment.moviesViewModel.listType.setValue("new");
                final LiveDataObserver liveDataObserver = new LiveDataObserver(1, commentsFragment, recyclerView2);
                commentsFragment.moviesViewModel.getMovies().observe(commentsFragment.getViewLifecycleOwner(), liveDataObserver);
                dialog2.setOnDismissListener(d -> commentsFragment.moviesViewModel.getMovies().removeObserver(liveDataObserver));
                dialog2.show();
                dialog2.getWindow().setAttributes(params2);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog2, 3));
                dialog2.show();
                dialog2.getWindow().setAttributes(params2);
                return;
            default:
                // The custom link is used only when it is non-null and not blank after trimming.
                // For example, "   " falls back to the string resource. The untrimmed value is
                // what gets parsed.
                if (commentsFragment.settingsProvider.getSettings().getCustomLink() != null && !commentsFragment.settingsProvider.getSettings().getCustomLink().trim().isEmpty()) {
                    // The intent uses the standard VIEW action, so the system picks whichever app
                    // handles the parsed URI.
                    commentsFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(commentsFragment.settingsProvider.getSettings().getCustomLink())));
                    return;
                } else {
                    commentsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(commentsFragment.getString(R.string.yobex))));
                    return;
                }
        }
    }
}
