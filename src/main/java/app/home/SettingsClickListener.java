/*
 * Click handler for the comments screen, chosen by action code. Code 0 opens settings. Code 1
 * shows a full-screen bottom dialog listing all casters. Any other code starts the subscribe flow
 * for signed-in users. For code 1, a fresh AddPaymentAdapter is paired with a switchMap over the
 * casters query, and the observer is removed when the dialog closes. The subscribe flow reuses
 * ActionClickListener by installing it on the subscribe button and clicking the button
 * programmatically.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DismissClickListener;
import app.observers.AddPaymentAdapter;

import com.sylario.R;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.viewmodels.CastersViewModel;

import casters.CasterMapper;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

public final class SettingsClickListener implements View.OnClickListener {
  public final int actionType;

  public final CommentsFragment fragment;

  @Override
  public final void onClick(View view) {
    int action = actionType;
    CommentsFragment comments = fragment;
    switch (action) {
      case 0:
        comments.requireActivity().startActivity(new Intent(comments.requireActivity(), SettingsActivity.class));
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
        // A new adapter per dialog, built from the activity and session manager, is handed to
        // ListSetupObserver together with this dialog's RecyclerView.
        AddPaymentAdapter castersAdapter = new AddPaymentAdapter(comments.requireActivity(), comments.sessionManager);

        movietitle.setText(R.string.casters);

        comments.castersViewModel
            .query
            .setValue("allCasters");

        CastersViewModel model = comments.castersViewModel;
        // Built after the query is set to "allCasters", so once observed, the switchMap maps that
        // value through CasterMapper.
        LiveData casters = Transformations.switchMap(model.query, new CasterMapper(model, 1));
        ListSetupObserver castersObserver = new ListSetupObserver(0, comments, recyclerView, castersAdapter);
        casters.observe(comments.getViewLifecycleOwner(), castersObserver);
        dialog.setOnDismissListener(d -> casters.removeObserver(castersObserver));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        View bt_close = dialog.findViewById(R.id.bt_close);

        bt_close.setOnClickListener(new DismissClickListener(dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        break;
      default:
        // A non-null session token counts as signed in. Code 3 reaches ActionClickListener's
        // default branch, so performClick starts observing the plans list. Each click installs a
        // new listener with no stored observer, so registrations made by earlier instances are not
        // removed.
        if (comments.authManager.getSession().getToken() != null) {
          comments.accountBinding.subscribeButton.setOnClickListener(new ActionClickListener(comments, 3));
          comments.accountBinding.subscribeButton.performClick();
          break;
        }
        // Without a token the user only sees the login-to-subscribe message.
        app.util.AppUtils.showMessage(comments.requireActivity(), comments.requireActivity().getString(R.string.login_to_subscribe));
        break;
    }
  }

  public SettingsClickListener(CommentsFragment fragment, int actionType) {
    this.actionType = actionType;
    this.fragment = fragment;
  }
}
