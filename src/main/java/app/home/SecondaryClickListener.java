/*
 * Click handler for the comments screen, chosen by action code. Code 0 opens profile editing. Code
 * 1 shows a full-screen bottom dialog of anime episodes. Any other code opens the configured
 * secondary link, or a fallback URL. For code 1 the results LiveData is built here with
 * Transformations.switchMap over the view model's query, so each query value is mapped to a new
 * source.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.viewmodels.StreamingGenresViewModel;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import genres.StreamingGenresMapper;

public final class SecondaryClickListener implements View.OnClickListener{
  public final int actionType;
  public final CommentsFragment fragment;
  @Override
  public final void onClick(View view) {
    int type = actionType;
    CommentsFragment comments = fragment;
    switch (type) {
      case 0:
        comments.startActivity(new Intent(comments.requireActivity(), EditProfileActivity.class));
        break;
      case 1:
        Dialog dialog = new Dialog(comments.requireActivity());
        WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
            DialogFactory.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
        DialogWindowUtils.copyWindowAttributes(dialog, layoutParams);
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
        TextView movietitle = dialog.findViewById(R.id.movietitle);

        movietitle.setText(comments.requireActivity().getString(R.string.latest_animes));
        // The query is set before the switchMap is built. Because the query already holds
        // "animesEpisodesAll", the mapped source starts emitting once the observer below becomes
        // active.
        comments.streamingGenresViewModel.query.setValue("animesEpisodesAll");

        StreamingGenresViewModel model = comments.streamingGenresViewModel;
        // A new switchMap LiveData is made on every click, and its observer is removed when the
        // dialog is dismissed.
        LiveData results = Transformations.switchMap(model.query, new StreamingGenresMapper(model, 1));
        RecyclerSetupObserver resultsObserver = new RecyclerSetupObserver(comments, recyclerView, 2);
        results.observe(comments.getViewLifecycleOwner(), resultsObserver);
        dialog.setOnDismissListener(d -> results.removeObserver(resultsObserver));



        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        com.applovin.exoplayer2.a.p0_2.g(dialog, 6, dialog.findViewById(R.id.bt_close), layoutParams);
        break;
      default:
        // Same fallback rule as the primary link: a null or whitespace-only secondary link opens
        // the string resource URL.
        if (comments.settingsManager.getSettings().getSecondaryLink() == null || comments.settingsManager.getSettings().getSecondaryLink().trim().isEmpty()) {
          comments.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(comments.getString(R.string.yobex))));
        } else {
          comments.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(comments.settingsManager.getSettings().getSecondaryLink())));
        }
        break;
    }
  }

  public SecondaryClickListener(CommentsFragment fragment, int actionType) {
    this.actionType = actionType;
    this.fragment = fragment;
  }
}
