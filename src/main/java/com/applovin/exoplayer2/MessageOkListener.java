package com.applovin.exoplayer2;

import android.content.DialogInterface;

/**
 * The app's merged dialog callbacks that capture nothing; kind picks the branch.
 * 10: OK on the "subscription ended" message closes it.
 */
public final class MessageOkListener implements DialogInterface.OnClickListener {

    public final int kind;

    public MessageOkListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
