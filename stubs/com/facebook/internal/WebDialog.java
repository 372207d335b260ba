// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }

    // The close button: the dialog goes away with no result.
    public static void a(WebDialog dialog, View view) {
        dialog.dismiss();
    }
}
