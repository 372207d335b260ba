/*
 * Click listener that dismisses the dialog it was built with; the stored action code is never
 * read, so every instance behaves the same.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener
{
    public final int action;
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        // Every action closes the dialog the same way
        dialog.dismiss();
    }
}
