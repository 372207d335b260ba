package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.state.MovieDetailState;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

/**
 * Answers a serie report: once the server has taken it, says so and closes the report dialog. kind is
 * the creator's case number, kept as given.
 */
public final class SerieReportObserver implements Observer<MovieDetailState> {
    public final int kind;
    public final SerieDetailsActivity activity;
    public final Dialog dialog;

    public SerieReportObserver(int kind, SerieDetailsActivity activity, Dialog dialog) {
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
