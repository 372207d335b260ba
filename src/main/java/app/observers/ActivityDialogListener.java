package app.observers;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.sylario.R;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.state.MovieDetailState;
import app.util.AppUtils;

/**
 * Waits for the server's answer to a report sent from a details screen, then closes the report
 * dialog and confirms. A null state leaves the dialog open. kind picks how owner is read.
 */
public final class ActivityDialogListener implements Observer<MovieDetailState> {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public ActivityDialogListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(MovieDetailState state) {
        switch (this.kind) {
            case 3: {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.owner;
                if (state != null) {
                    this.dialog.dismiss();
                    AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.report_sent));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
