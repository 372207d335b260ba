package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.sylario.ui.animes.AnimeDetailsActivity;

import app.state.MovieDetailState;

/**
 * Answers an anime report: once the server has taken it, says so and closes the report dialog.
 * kind is the creator's case number, kept as given.
 */
public final class ReportResultObserver implements Observer<MovieDetailState> {
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public ReportResultObserver(int kind, AnimeDetailsActivity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(MovieDetailState state) {
        if (state == null) {
            return;
        }
        Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
