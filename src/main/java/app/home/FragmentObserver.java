/*
 * LiveData observer for the comments screen; its action code picks how a delivered value is
 * handled. Code 0 shows login or subscribe controls based on a subscription. Code 1 loads seasons
 * and code 2 loads pinned media. Code 3 reacts to an expired status. Any other code ends the
 * session and restarts at the splash screen. Each branch casts the delivered object to its
 * expected type and writes into fields of the owning CommentsFragment. Code 3 chains into
 * ActionObserver code 3, which handles the refreshed subscription.
 */
package app.home;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.sylario.ui.splash.SplashActivity;

import app.subscription.PaymentMethod2;

import alerts.MessageDialog;

import app.player.ui.PinnedMediaAdapter;
import app.player.ui.SeasonAdapter;

import responses.CommentsResponse;

import favorites.FavoriteResult;

public final class FragmentObserver implements androidx.lifecycle.Observer {
  public final int observedType;

  public final CommentsFragment fragment;

  @Override
  public final void onChanged(Object obj) {
    int type = observedType;
    CommentsFragment comments = fragment;
    switch (type) {
      case 0:
        PaymentMethod2 paymentMethod = (PaymentMethod2) obj;
        // A null subscription means no account data: the login layout is shown and the subscribe
        // button hidden. A non-null one hides the login layout and shows subscribe only when its
        // status is 0.
        if (paymentMethod != null) {
          comments.subscriptionManager.saveSubscription(paymentMethod);
          comments.accountBinding.loginLayout.setVisibility(View.GONE);
          if (paymentMethod.getStatus() == 0) {
            comments.accountBinding.subscribeButton.setVisibility(View.VISIBLE);
          } else {
            comments.accountBinding.subscribeButton.setVisibility(View.GONE);
          }
        } else {
          comments.accountBinding.subscribeButton.setVisibility(View.GONE);
          comments.accountBinding.loginLayout.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        CommentsResponse watchlistResponse4 = (CommentsResponse) obj;
        SeasonAdapter seasonAdapter = comments.seasonAdapter;
        seasonAdapter.items = watchlistResponse4.getSeasons();
        FragmentActivity fragmentActivity = comments.requireActivity();
        seasonAdapter.context = fragmentActivity;
        // The adapter receives the fragment's repositories and managers here, before
        // notifyDataSetChanged makes it bind rows with them.
        seasonAdapter.mediaRepository = comments.mediaRepository;
        seasonAdapter.subscriptionManager = comments.subscriptionManager;
        seasonAdapter.settingsManager = comments.settingsManager;
        seasonAdapter.authManager = comments.authManager;
        seasonAdapter.apiRepository = comments.apiRepository;
        seasonAdapter.settingsRepository = comments.settingsRepository;
        seasonAdapter.notifyDataSetChanged();
        // Marks seasons as loaded and swaps the progress indicator for the list.
        comments.seasonsLoaded = true;
        comments.binding.seasonsList.setVisibility(View.VISIBLE);
        comments.binding.seasonsProgress.setVisibility(View.GONE);
        break;
      case 2:
        CommentsResponse watchlistResponse = (CommentsResponse) obj;
        PinnedMediaAdapter adapter = comments.pinnedMediaAdapter;
        adapter.items = watchlistResponse.getPinnedMedia();
        FragmentActivity fragmentActivity2 = comments.requireActivity();
        adapter.context = fragmentActivity2;
        adapter.notifyDataSetChanged();
        break;
      case 3:
        FavoriteResult favoriteResult = (FavoriteResult) obj;
        // getStatus() must be non-null, and only the exact value "expired" triggers a reload. Each
        // such result registers another ActionObserver on the subscription LiveData.
        if (favoriteResult.getStatus().equals("expired")) {
          comments.subscriptionViewModel.loadSubscription();
          comments.subscriptionViewModel.subscription.observe(comments.getViewLifecycleOwner(), new ActionObserver(comments, 3));
        }
        break;
      default:
        PaymentMethod2 endedPayment = (PaymentMethod2) obj;
        comments.authManager.saveUser(endedPayment);
        // API level 25 gets a message dialog with its own listener; every other level gets a short
        // Toast with the same text.
        if (Build.VERSION.SDK_INT == 25) {
          MessageDialog messageDialog = MessageDialog.create(comments.requireActivity(), "You Subscription has ended !");
          messageDialog.setListener(new com.applovin.exoplayer2.h0_2(9));
          messageDialog.show();
        } else {
          Toast.makeText(comments.requireActivity(), "You Subscription has ended !", Toast.LENGTH_SHORT).show();
        }
        comments.startActivity(new Intent(comments.requireActivity(), SplashActivity.class));
        comments.requireActivity().finish();
        break;
    }
  }

  public FragmentObserver(CommentsFragment fragment, int observedType) {
    this.observedType = observedType;
    this.fragment = fragment;
  }
}
