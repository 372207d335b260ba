/*
 * Handles two kinds of LiveData emission for CommentsFragment, picked by the type given to the
 * constructor. Type 0 takes a CommentsResponse and fills movieDetailsFragment, which is used as a
 * list adapter. It receives the episodes, the activity and the fragment's settings, tracker, auth
 * and API collaborators, is notified, and then its section is shown or hidden. Any other type
 * treats a non-null value as the end of the subscription: it shows a toast, starts SplashActivity
 * and finishes the host activity. Null values are ignored.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.player.ui.MovieDetailsFragment;

import com.sylario.ui.splash.SplashActivity;

import app.subscription.PaymentMethod2;

import app.auth.AuthManager;
import settings.SettingsProvider;

import responses.CommentsResponse;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import repository.MediaRepository;

public final class UserDataObserver implements Observer {
    public final int type;
    /**
     * Every collaborator handed to movieDetailsFragment comes from this fragment, so both share
     * the same settings, auth and repository instances.
     */
    public final CommentsFragment fragment;

    public UserDataObserver(CommentsFragment commentsFragment, int type) {
        this.type = type;
        this.fragment = commentsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        CommentsFragment commentsFragment = this.fragment;
        switch (i) {
            case 0:
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                MovieDetailsFragment movieDetailsFragment = commentsFragment.movieDetailsFragment;
                FragmentActivity requireActivity = commentsFragment.requireActivity();
                List episodes = commentsResponse.getEpisodes();
                SettingsProvider settingsProvider = commentsFragment.settingsProvider;
                MediaRepository analyticsTracker = commentsFragment.analyticsTracker;
                AuthManager playbackHandler = commentsFragment.playbackHandler;
                AuthManager playerControl = commentsFragment.playerControl;
                MediaRepository apiClient = commentsFragment.apiClient;
                // All fields are assigned before notifyDataSetChanged, so rows bound after the
                // notify see the new episodes and collaborators together.
                movieDetailsFragment.episodes = episodes;
                movieDetailsFragment.context = requireActivity;
                movieDetailsFragment.settingsProvider = settingsProvider;
                movieDetailsFragment.analyticsTracker = analyticsTracker;
                movieDetailsFragment.playbackHandler = playbackHandler;
                movieDetailsFragment.playerControl = playerControl;
                movieDetailsFragment.apiClient = apiClient;
                movieDetailsFragment.notifyDataSetChanged();
                // Zero episodes hides the title and recycler. Any episodes show them
                if (commentsFragment.movieDetailsFragment.getItemCount() == 0) {
                    commentsFragment.binding.episodesTitle.setVisibility(View.GONE);
                    commentsFragment.binding.episodesRecycler.setVisibility(View.GONE);
                    return;
                } else {
                    commentsFragment.binding.episodesTitle.setVisibility(View.VISIBLE);
                    commentsFragment.binding.episodesRecycler.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                // Only null is ignored. Any non-null value ends the session, and the cast throws
                // ClassCastException if it is not a PaymentMethod2. Its fields are never read.
                if (obj != null) {
                    PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
                    AppUtils.showToast(commentsFragment.requireActivity(), "You Subscription has ended !");
                    // Starting the splash screen and finishing the host activity sends the user
                    // back through app start-up instead of leaving them on this screen.
                    commentsFragment.startActivity(new Intent(commentsFragment.requireActivity(), SplashActivity.class));
                    commentsFragment.requireActivity().finish();
                    return;
                }
                return;
        }
    }
}
