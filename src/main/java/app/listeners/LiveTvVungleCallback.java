package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.sylario.R;

import app.state.MovieDetailState;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Answer to a report sent from an episode row's report dialog (MultiActionClickListener kind 0):
 * once the server took it, the user is told and the dialog closes; on failure the dialog stays
 * open so the report can be sent again. Not app.ads.LiveTvVungleCallback, which only shares the
 * name.
 */
public final class LiveTvVungleCallback implements SingleObserver<MovieDetailState> {

    public final AdController.AdControllerAction action;
    public final Dialog dialog;

    public LiveTvVungleCallback(AdController.AdControllerAction action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(MovieDetailState state) {
        Toast.makeText(action.adController.context, R.string.fix8_report_sent, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(action.adController.context, R.string.fix8_report_failed, Toast.LENGTH_SHORT).show();
    }
}
