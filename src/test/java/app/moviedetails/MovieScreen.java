package app.moviedetails;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.media.MediaItem;
import app.player.ui.MediaListAdapter2;

import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the movie details screen as a home card does, with the settings the server would send and,
 * when asked, a user signed in with the server's answer to the login.
 */
final class MovieScreen {

    static {
        TestBackend.server.port();
    }

    private MovieScreen() {
    }

    /** Takes these settings (the server's JSON) as the splash screen does. */
    static void settings(String json) {
        TestSession.settings(json);
    }

    /** Signs ada@example.com in: the server's login answer becomes the session. */
    static void signIn() {
        TestSession.signIn("ada@example.com", "lighthouse-42");
    }

    /**
     * Runs the launcher, takes these settings as the server's, and opens the latest row's first
     * card (The Long Night) as a tap does, once the server's movie is bound.
     */
    static MovieDetailsActivity fromHome(String settings) throws InterruptedException {
        BaseActivity main = Launcher.home();
        settings(settings);
        RecyclerView row = ((CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).binding.mediaList2Recycler;
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = row.findViewHolderForAdapterPosition(0)) != null);
        ((MediaListAdapter2.MediaViewHolder) card[0]).binding.itemLayout.performClick();
        MovieDetailsActivity activity = Launcher.next(main, MovieDetailsActivity.class);
        TestBackend.await(() -> activity.movieDetailViewModel.movieDetails.getValue() != null);
        return activity;
    }

    /** Opens the movie with this id and waits until the server's movie is bound. */
    static MovieDetailsActivity open(String id) throws InterruptedException {
        MediaItem movie = new MediaItem();
        movie.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.movieDetailViewModel.movieDetails.getValue() != null);
        return activity;
    }

    static android.content.SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sylario", Context.MODE_PRIVATE);
    }
}
