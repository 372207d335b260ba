package app.observers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.settings.SettingsActivity;

import app.player.ui.MovieDetailsFragment;

/**
 * "Go pro" in the subscribe dialog of an episode row: opens the settings screen, where plans are
 * offered, and closes the dialog. kind picks how owner is read.
 */
public final class ActionCallbackListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public ActionCallbackListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                MovieDetailsFragment.EpisodeItemHandler handler = (MovieDetailsFragment.EpisodeItemHandler) this.owner;
                Context context = handler.fragment.context;
                context.startActivity(new Intent(context, SettingsActivity.class));
                this.dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
