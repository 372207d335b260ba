package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.settings.SettingsActivity;

/**
 * "Go pro" button of a screen's subscribe sheet: settings (where plans are bought) open from the
 * screen, then the sheet closes. kind is the creator's case number, kept as given.
 */
public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public ActivityDialogClickListener(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        dialog.dismiss();
    }
}
