/*
 * Click handler for the comments screen; the action code given at construction picks what a click
 * does. Code 0 opens the login screen. Code 1 shows a full-screen bottom dialog listing the latest
 * anime. Code 2 opens an external link. Any other code starts watching the plans list. Every
 * branch works through fields of the owning CommentsFragment, and the observers registered here
 * are tied to the fragment's view lifecycle.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogCloseListener;
import app.media.MediaItem;

import com.sylario.R;
import com.sylario.ui.login.LoginActivity;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

public final class ActionClickListener implements View.OnClickListener{
  public final int actionType;
  public final CommentsFragment fragment;
  /**
   * Observer added by the default branch. It is kept so that a later click on the same listener
   * instance can detach it before adding a fresh one, leaving one active registration per
   * instance.
   */
  private PlansObserver plansObserver;
  @Override
  public final void onClick(View view) {
    int type = actionType;
    CommentsFragment comments = fragment;
    switch (type) {
      case 0:
        comments.startActivity(new Intent(comments.requireActivity(), LoginActivity.class));
        break;
      case 1:
        Dialog dialog = new Dialog(comments.requireActivity());
        WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
            DialogFactory.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
        DialogWindowUtils.copyWindowAttributes(dialog, layoutParams);
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is pinned to the bottom and
        // fills the screen in both directions.
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
        TextView movietitle = dialog.findViewById(R.id.movietitle);

        movietitle.setText(comments.requireActivity().getString(R.string.latest_animes));
        // The query is set before observing, so the view model can deliver results for the
        // "latestanimes" key to the observer attached below.
        comments.animeViewModel
            .query
            .setValue("latestanimes");
        RecyclerSetupObserver resultsObserver = new RecyclerSetupObserver(comments, recyclerView, 0);
        LiveData<MediaItem> results = comments.animeViewModel.getResults();
        results.observe(comments.getViewLifecycleOwner(), resultsObserver);
        // Detaching on dismiss stops the results observer from filling the RecyclerView of a
        // closed dialog while the fragment view is still alive.
        dialog.setOnDismissListener(d -> results.removeObserver(resultsObserver));


        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        View bt_close = dialog.findViewById(R.id.bt_close);

        bt_close.setOnClickListener(new DialogCloseListener(dialog, 3));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        break;
      case 2:
        // A null or whitespace-only primary link, such as "  ", falls back to the URL in the
        // string resource. Otherwise the configured link is opened in a viewer through
        // ACTION_VIEW.
        if (comments.settingsManager.getSettings().getPrimaryLink() == null || comments.settingsManager.getSettings().getPrimaryLink().trim().isEmpty()) {
          comments.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(comments.getString(R.string.yobex))));
        } else {
          comments.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(comments.settingsManager.getSettings().getPrimaryLink())));
        }
        break;
      default:
        if (plansObserver != null) {
          comments.plansViewModel.plans.removeObserver(plansObserver);
        }
        plansObserver = new PlansObserver(comments, 4);
        comments.plansViewModel.plans.observe(comments.getViewLifecycleOwner(), plansObserver);
        break;
    }
  }

  public ActionClickListener(CommentsFragment fragment, int actionType) {
    this.actionType = actionType;
    this.fragment = fragment;
  }
}
