package alerts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sylario.R;

/**
 * A plain message with an OK button (shown where a toast would not show, e.g. "subscription
 * ended"). The listener set with setListener runs when OK is pressed; the dialog closes either way.
 */
public class MessageDialog extends AlertDialog {

    private DialogInterface.OnClickListener listener;

    protected MessageDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.infra_ok), (dialog, which) -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            dialog.dismiss();
        });
    }

    public static MessageDialog create(Context context, String message) {
        return new MessageDialog(context, message);
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
