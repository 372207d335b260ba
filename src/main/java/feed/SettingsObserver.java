package feed;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.observers.ClickHandler;
import com.sylario.R;
import entity.WatchlistEntry;

import java.util.List;

/**
 * Observes the settings screen's "My List" (kind 7, the only kind its callers create): on the
 * first list delivered it asks whether to clear the list, and the confirm button clears it
 * (ClickHandler 13). An empty list is only told. Later deliveries (the list changing after the
 * clear) are not answered again.
 */
public final class SettingsObserver implements Observer<List<WatchlistEntry>> {

    public final Activity activity;
    public final int kind;
    private boolean answered;

    public SettingsObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WatchlistEntry> myList) {
        if (answered || activity.isFinishing()) {
            return;
        }
        answered = true;
        if (myList == null || myList.isEmpty()) {
            Toast.makeText(activity, R.string.infra5_my_list_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.infra5_clear_my_list_title)
                .setMessage(R.string.infra5_clear_my_list_message)
                .setPositiveButton(R.string.infra5_clear, null)
                .setNegativeButton(R.string.infra_cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(13, activity, dialog));
    }
}
