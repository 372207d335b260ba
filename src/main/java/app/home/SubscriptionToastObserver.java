/*
 * Reacts to home-screen LiveData, with the mode picking the branch. Mode 0 gives movies to the
 * movie loader. Mode 1 gives series to the series adapter and toggles the series row. Mode 2
 * reloads series when a count is zero or less. Any other mode announces that the subscription has
 * ended and restarts at the splash screen. Mode 2 registers a fresh mode 1 observer on the
 * loader's LiveData each time the count is not positive, linking the count check to the series
 * row.
 */
package app.home;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.listeners.MovieLoaderCallback;
import app.player.ui.MovieListAdapter2;
import com.sylario.ui.splash.SplashActivity;
import app.media.MediaItem;
import responses.CommentsResponse;
import app.subscription.CountResponse;
import app.subscription.PaymentMethod2;
import alerts.MessageDialog;

import java.util.List;

public final class SubscriptionToastObserver implements Observer<Object> {
    public final int mode;
    public final HomeFragment2 fragment;

    public SubscriptionToastObserver(HomeFragment2 homeFragment2, int i) {
        this.mode = i;
        this.fragment = homeFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                CommentsResponse commentsResponse1 = (CommentsResponse) obj;
                MovieLoaderCallback movieLoaderCallback = fragment.movieLoader;
                List<MediaItem> movies = commentsResponse1.getMovies();
                FragmentActivity activity1 = fragment.requireActivity();
                movieLoaderCallback.items = movies;
                movieLoaderCallback.context = activity1;
                movieLoaderCallback.notifyDataSetChanged();
                // Unlike the series branch, this changes no row visibility.
                break;

            case 1:
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                MovieListAdapter2 movieListAdapter2 = fragment.seriesAdapter;
                List<MediaItem> series = commentsResponse2.getSeries();
                FragmentActivity activity2 = fragment.requireActivity();
                movieListAdapter2.items = series;
                movieListAdapter2.context = activity2;
                movieListAdapter2.notifyDataSetChanged();
                // No series hides the series container and divider; one or more shows them.
                if (fragment.seriesAdapter.getItemCount() == 0) {
                    fragment.binding.seriesContainer.setVisibility(View.GONE);
                    fragment.binding.seriesDivider.setVisibility(View.GONE);
                } else {
                    fragment.binding.seriesContainer.setVisibility(View.VISIBLE);
                    fragment.binding.seriesDivider.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                CountResponse countResponse = (CountResponse) obj;
                // Only a count of 0 or below resets the loader. For example, a count of 3 leaves
                // the loader and its observers untouched.
                if (countResponse.getCount() <= 0) {
                    fragment.loader.reset();
                    // Observed with the view lifecycle owner, so LiveData removes this observer
                    // when the fragment's view is destroyed.
                    fragment.loader.liveData.observe(fragment.getViewLifecycleOwner(), new SubscriptionToastObserver(fragment, 1));
                }
                break;

            default:
                // The emitted value is cast but not otherwise used.
                PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
                // On API level 25 the message appears in a MessageDialog; every other level gets a
                // short Toast.
                if (Build.VERSION.SDK_INT == 25) {
                    MessageDialog create = MessageDialog.create(fragment.requireActivity(), "You Subscription has ended !");
                    create.setOnDismissListener(new com.applovin.exoplayer2.MessageDismissLogger(12));
                    create.show();
                } else {
                    Toast.makeText(fragment.requireActivity(), "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                }
                // The splash screen is started right after the message is shown, without waiting
                // for the dialog to be dismissed.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                break;
        }
    }
}
