package tasks;

import android.view.View;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

/**
 * Runs shortly after the movie details are bound: shows the bound content and scrolls it back to the
 * top. kind is the creator's case number, kept as given.
 */
public final class DelayedTask implements Runnable {
    public final MovieDetailsActivity activity;
    public final int kind;

    public DelayedTask(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.binding == null) {
            return;
        }
        activity.binding.rootLayout.setVisibility(View.VISIBLE);
        activity.binding.scrollView.scrollTo(0, 0);
    }
}
