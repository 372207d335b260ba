package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.responses.MessageResponse;

/**
 * Observer of a screen's message answer; kind picks the branch.
 * 3: the movie details screen's message (DialogActionListener action 4; owner the screen, dialog
 * the message dialog): once the server has taken the message, it is confirmed and the dialog closes.
 */
public final class ResponseObserver implements Observer<MessageResponse> {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public ResponseObserver(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(MessageResponse response) {
        if (kind != 3) {
            throw new IllegalStateException("No observer action for kind " + kind);
        }
        if (response == null) {
            return;
        }
        Toast.makeText(dialog.getContext(), "Your message has been sent", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
