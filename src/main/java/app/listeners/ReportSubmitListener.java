package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The send button of a report dialog; kind picks the branch.
 * 7: a serie's screen (owner the screen, the text field, the serie's name): the text is posted as
 * a report under that name, and the dialog closes once the server has taken it.
 * 0: an anime's screen (owner the screen, the text field, the anime's name): the same for the
 * anime.
 */
public final class ReportSubmitListener implements View.OnClickListener {
    public final Object owner;
    public final EditText message;
    public final String title;
    public final Dialog dialog;
    public final int kind;

    public ReportSubmitListener(Object owner, EditText message, String title, Dialog dialog, int kind) {
        this.owner = owner;
        this.message = message;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
            String token = activity.authManager.currentSession().getAccessToken();
            activity.repository.apiService.submitReport(token, title, message.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        Toast.makeText(activity, R.string.anime8_report_sent, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }, error -> Toast.makeText(activity, R.string.anime8_report_failed, Toast.LENGTH_SHORT).show());
            return;
        }
        if (kind != 7) {
            throw new IllegalStateException("No report action for kind " + kind);
        }
        SerieDetailsActivity activity = (SerieDetailsActivity) owner;
        if (message.getText() == null) {
            return;
        }
        String token = activity.authManager.currentSession().getAccessToken();
        activity.serieRepository.apiService.submitReport(token, title, message.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    Toast.makeText(activity, R.string.fix7_report_sent, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }, error -> Toast.makeText(activity, R.string.fix7_report_failed, Toast.LENGTH_SHORT).show());
    }
}
