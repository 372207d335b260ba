/*
 * LiveData observer for the comments screen; its action code selects how a delivered value is
 * handled. Code 0 stores a login result. Codes 1 and 2 feed caster lists into the fragment's two
 * caster adapters. Any other code treats the value as an ended subscription: it saves the user and
 * restarts the app at the splash screen. Each branch casts the delivered object to the type it
 * expects, so the code must match the LiveData the observer is attached to.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import bd.LoginResponse;

import responses.CommentsResponse;

import com.sylario.ui.splash.SplashActivity;

import app.subscription.PaymentMethod2;

import app.player.ui.CastersAdapter;

public final class ActionObserver implements Observer {
  public final int observedType;
  public final CommentsFragment fragment;
  @Override
  public final void onChanged(Object obj) {
    int type = observedType;
    CommentsFragment comments = fragment;
    switch (type) {
      case 0:
        LoginResponse loginResponse = (LoginResponse) obj;
        // Integer.parseInt throws NumberFormatException if the fragment's userId is not numeric.
        // Either branch writes the stored preference pair and the login token under "brx", each
        // with its own apply().
        if (loginResponse.getUser().getId().intValue() != Integer.parseInt(comments.userId)) {
          comments.preferencesEditor.putString(comments.preferenceKey, comments.preferenceValue).apply();
          comments.preferencesEditor.putString("brx", loginResponse.getToken()).apply();
          break;
        }
        comments.preferencesEditor.putString(comments.preferenceKey, comments.preferenceValue).apply();
        comments.preferencesEditor.putString("brx", loginResponse.getToken()).apply();
        break;


      case 1:

        CommentsResponse watchlistResponse2 = (CommentsResponse) obj;
        CastersAdapter castersAdapter = comments.castersAdapter;
        castersAdapter.items = watchlistResponse2.getFeaturedCasters();
        FragmentActivity fragmentActivity = comments.requireActivity();
        castersAdapter.context = fragmentActivity;
        castersAdapter.notifyDataSetChanged();
        // An empty featured list hides the label and the list together, so no heading is shown
        // without items. One or more items shows both.
        if (comments.castersAdapter.getItemCount() == 0) {
          comments.binding.castersLabel.setVisibility(View.GONE);
          comments.binding.castersList.setVisibility(View.GONE);
        } else {
          comments.binding.castersLabel.setVisibility(View.VISIBLE);
          comments.binding.castersList.setVisibility(View.VISIBLE);
        }
        break;

      case 2:

        CommentsResponse watchlistResponse3 = (CommentsResponse) obj;
        CastersAdapter casterAdapter = comments.casterAdapter;
        casterAdapter.items = watchlistResponse3.getCasters();
        FragmentActivity fragmentActivity2 = comments.requireActivity();
        casterAdapter.context = fragmentActivity2;
        casterAdapter.notifyDataSetChanged();
        break;

      default:
        PaymentMethod2 paymentMethod = (PaymentMethod2) obj;
        comments.authManager.saveUser(paymentMethod);
        app.util.AppUtils.showMessage(comments.requireActivity(), "You Subscription has ended !");
        // The splash screen is started before finish(), so the user goes back through app start-up
        // with the newly saved user while this activity closes.
        comments.startActivity(new Intent(comments.requireActivity(), SplashActivity.class));
        comments.requireActivity().finish();
        break;
    }
  }

  public ActionObserver(CommentsFragment fragment, int observedType) {
    this.observedType = observedType;
    this.fragment = fragment;
  }
}
